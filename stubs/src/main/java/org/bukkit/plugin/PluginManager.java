// Stand-in for Bukkit's PluginManager: registers listeners and calls their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Object[]> handlers = new CopyOnWriteArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods count here, and handlers run in registration order; Bukkit also
			// finds non-public ones and orders them by priority.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] {listener, method, plugin});
			}
		}
	}

	public void unregisterEvents(JavaPlugin plugin) {
		for (Object[] handler : handlers) {
			if (handler[2] == plugin) handlers.remove(handler);
		}
	}

	/** Disables an enabled plugin: onDisable, then its listeners are dropped. */
	public void disablePlugin(JavaPlugin plugin) {
		if (!plugin.isEnabled()) return;
		plugin.setEnabled(false);
		unregisterEvents(plugin);
	}

	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
