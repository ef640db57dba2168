/*
 * Field annotation kept at runtime so it can be read by reflection, giving a config path, which
 * defaults to "pet.", and a name.
 */
package net.selvalor.crankedpets.struct.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ConfigValue {
    String path() default "pet.";
    String name() default "";
}
