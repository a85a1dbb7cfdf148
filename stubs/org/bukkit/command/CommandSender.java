//Stand-In For The Bukkit API: Who Runs A Command
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);
}
