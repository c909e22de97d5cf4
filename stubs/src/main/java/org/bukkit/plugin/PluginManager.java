// Stand-in for the Minecraft server's plug-in manager, not the real one: calls each @EventHandler method that takes the event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Calls matching handlers in registration order, ignoring the plugin argument and event
 * priorities, unlike Bukkit, which orders handlers by priority.
 */
public class PluginManager {
  private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
        handlers.add(new SimpleEntry<>(listener, method));
      }
    }
  }

  public void callEvent(Event event) {
    for (Entry<Listener, Method> handler : handlers) {
      boolean skip = handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled()
          && event instanceof Cancellable && ((Cancellable) event).isCancelled();
      if (handler.getValue().getParameterTypes()[0].isInstance(event) && !skip) {
        try {
          handler.getValue().invoke(handler.getKey(), event);
        } catch (InvocationTargetException e) {
          e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
