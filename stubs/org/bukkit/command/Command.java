//Stand-In For The Bukkit API: A Command That plugin.yml Declares
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	//Runs The Executor And Sends The Usage When It Returns False; False When There Is No Executor
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit Falls Back To The Plugin As Executor; Here Nothing Answers
		if (executor == null) {
			return false;
		}
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return true;
	}
}
