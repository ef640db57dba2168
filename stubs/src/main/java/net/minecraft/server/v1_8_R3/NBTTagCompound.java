// Stand-in for the 1.8.8 server's NBTTagCompound: an item's NBT tag, with strings, booleans (as
// bytes) and nested compounds. triumph-gui reaches it by reflection; NBT-API's stand-in uses it too.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NBTTagCompound implements Cloneable {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public void remove(String key) {
        map.remove(key);
    }

    /**
     * Unlike the 1.8 server, where a null string cannot become a tag, this stub stores null;
     * hasKey then holds and getString reads "".
     */
    public void setString(String key, String value) {
        map.put(key, value);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setBoolean(String key, boolean value) {
        map.put(key, (byte) (value ? 1 : 0));
    }

    public boolean getBoolean(String key) {
        Object value = map.get(key);
        return value instanceof Byte && (Byte) value != 0;
    }

    /**
     * The 1.8 server's set takes any NBT value, but this stub accepts only compounds.
     */
    public void set(String key, NBTTagCompound compound) {
        map.put(key, compound);
    }

    public NBTTagCompound getCompound(String key) {
        Object value = map.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((key, value) -> copy.map.put(key, value instanceof NBTTagCompound ? ((NBTTagCompound) value).clone() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.entrySet().stream().map(entry -> entry.getKey() + ":" + (entry.getValue() instanceof String
                ? "\"" + entry.getValue() + "\"" : entry.getValue() instanceof Byte ? entry.getValue() + "b" : entry.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
