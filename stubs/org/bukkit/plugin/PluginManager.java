//Stand-In For The Bukkit API: Enables Plugins And Hands Events To Their Listeners
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
		enabled.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Leaves Its Handlers Registered, Though Bukkit Unregisters A Disabled Plugin's Listeners.
	 */
	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			plugin.onDisable();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Ignores priority, Which Bukkit Uses To Order Handlers.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	//Hands The Event To Each Handler Whose Parameter Takes It
	public void callEvent(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
