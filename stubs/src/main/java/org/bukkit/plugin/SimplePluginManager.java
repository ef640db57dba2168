// Stand-in for Bukkit 1.8.8's org.bukkit.plugin.SimplePluginManager: finds the @EventHandler
// methods of a listener and calls them, by priority, for each event of their parameter's type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
    private final List<RegisteredHandler> handlers = new ArrayList<>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            // Annotated methods with the wrong signature are skipped silently here; Bukkit logs a
            // severe error for each one.
            if (annotation == null || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            handlers.add(new RegisteredHandler(listener, method, annotation, plugin));
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    public void unregisterEvents(Listener listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    @Override
    public void callEvent(Event event) {
        for (RegisteredHandler handler : new ArrayList<>(handlers)) {
            // Handlers are matched by instanceof on their parameter type, with no thread check;
            // Bukkit dispatches through the HandlerList of the event class and rejects events
            // fired on the wrong thread.
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable
                    && ((Cancellable) event).isCancelled()) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
                        + " to " + handler.plugin.getName(), cause);
            }
        }
    }

    private static final class RegisteredHandler {
        private final Listener listener;
        private final Method method;
        private final EventHandler annotation;
        private final Plugin plugin;

        private RegisteredHandler(Listener listener, Method method, EventHandler annotation, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
            this.plugin = plugin;
        }
    }
}
