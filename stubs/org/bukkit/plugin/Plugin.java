//Stand-In For The Bukkit API: A Plugin
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	PluginDescriptionFile getDescription();

	Server getServer();

	FileConfiguration getConfig();

	void reloadConfig();

	void onEnable();

	void onDisable();
}
