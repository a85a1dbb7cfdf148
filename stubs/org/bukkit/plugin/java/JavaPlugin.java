//Stand-In For The Bukkit API: The Base Of A Plugin's Main Class
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	//Null When plugin.yml Declares No Such Command
	public Command getCommand(String name) {
		Map<String, Object> declared = description.getCommands().get(name);
		if (declared == null) {
			return null;
		}
		return commands.computeIfAbsent(name, key -> new Command(key, String.valueOf(declared.get("usage"))));
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Loads Only The File; Bukkit's reloadConfig Also Sets The Bundled config.yml As Defaults, So
	 * Keys Missing From The File Fall Back To It There, Not Here.
	 */
	public void reloadConfig() {
		if (config == null) {
			config = new FileConfiguration();
		}
		config.load(configFile);
	}

	//Copies The Bundled config.yml Only When No File Is There
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("The plugin has no config.yml");
			}
			configFile.getParentFile().mkdirs();
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
