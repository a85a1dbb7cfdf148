//Stand-In For Vault's Permission Service, Also Playing The Permissions Plugin That Keeps The Grants
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Permission {

	private final Map<String, Set<String>> grants = new HashMap<>();

	public void grant(String name, String node) {
		grants.computeIfAbsent(name, key -> new HashSet<>()).add(node);
	}

	public boolean has(CommandSender sender, String node) {
		return grants.getOrDefault(sender.getName(), Set.of()).contains(node);
	}
}
