//Stand-In For The Bukkit API: What plugin.yml Says
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream in) {
		map = new Yaml().load(in);
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getMain() {
		return (String) map.get("main");
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	/**
	 * Reads Only The author Key; Bukkit Also Adds The Names Listed Under authors.
	 */
	public List<String> getAuthors() {
		return map.containsKey("author") ? List.of(String.valueOf(map.get("author"))) : List.of();
	}

	//Each Declared Command's Settings, Such As usage
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
	}
}
