//Stand-In For The Bukkit API: A YAML Config With Defaults
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> defaults = new HashMap<>();
	private Map<String, Object> values = new HashMap<>();

	public class Options {
		//Nothing Saves The Config Here, So Copying Defaults Changes Nothing
		public Options copyDefaults(boolean value) {
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	//Reads The File, If There Is One
	public void load(File file) {
		values = new HashMap<>();
		if (!file.exists()) {
			return;
		}
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null) {
				values = map;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	//A Value In The File Wins, Else The Default
	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value != null ? value : defaults.get(path);
	}

	/**
	 * A File Value Of The Wrong Type Gives false Or 0 Here, Where Bukkit Uses The Default
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
