package me.MeldaDor.Drugs;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

//Creates The Command Executer For /Drugs
//Example: /Drugs Reload
public class DrugsCommandExecutor implements CommandExecutor {
	
	//Defining Drugs
	private Drugs plugin;

	//Setting The Plugin To Drugs
	public DrugsCommandExecutor(Drugs plugin) {
		// This reference is used only to read the plugin description for the author line in the
		// help output.
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Setting Up The Logger
		Logger log = Logger.getLogger("Minecraft");

		//Say The Following If The Command /Drugs is used
		if (cmd.getName().equalsIgnoreCase("drugs")) {
			//If Command Is Just /Drugs
			if(args.length == 0) {
				
				//If Player Has Permission
				if(Drugs.perms.has(sender, "drugs.help")) {
					// With no arguments, the command prints a short usage summary if the sender
					// has drugs.help.
					sender.sendMessage(String.format("%s[%sDrugs%s]%s Use:", ChatColor.BLACK, ChatColor.GOLD, ChatColor.BLACK, ChatColor.WHITE));
					sender.sendMessage(String.format("%s/drugs ?|h|help %sor %s/drugs reload", ChatColor.GOLD, ChatColor.WHITE, ChatColor.GOLD));
					sender.sendMessage(String.format("Plugin Created By: %s", plugin.getDescription().getAuthors()));
				}
				
				//If Player Does Not Have Permission
				else {
					sender.sendMessage(String.format("%s[%sDrugs%s]%s You Do Not Have Permission For This!", ChatColor.BLACK, ChatColor.GOLD, ChatColor.BLACK, ChatColor.DARK_RED));
				}

				// Returning true here stops Bukkit from also printing the usage text from
				// plugin.yml.
				return true;
			}

			//Length == 1
			if(args.length == 1) {
				
				//If Command Is /Drugs Help
				if(args[0].equalsIgnoreCase("h")||args[0].equalsIgnoreCase("help")||args[0].equals("?")) {
					//If Player Has Permission
					if(Drugs.perms.has(sender, "drugs.help")) {
						// This branch sends only the header and two empty lines. The help text
						// lives in the no-argument branch.
						sender.sendMessage(String.format("%s[%sDrugs%s]%s", ChatColor.BLACK, ChatColor.GOLD, ChatColor.BLACK, ChatColor.WHITE));
						sender.sendMessage("");
						sender.sendMessage("");
					}
					//If Player Does Not Have Permission
					else {
						sender.sendMessage(String.format("%s[%sDrugs%s]%s You Do Not Have Permission For This!", ChatColor.BLACK, ChatColor.GOLD, ChatColor.BLACK, ChatColor.DARK_RED));
					}
					// The help aliases match case-insensitively, except "?" which is compared
					// exactly.
					return true;
				}
				//If Command Is /Drugs Reload
				if(args[0].equalsIgnoreCase("reload")) {
					//If Player Has Permission
					if(Drugs.perms.has(sender, "drugs.reload")) {
						// This looks up the plugin by the name "Drugs" instead of using the stored
						// plugin field. The lookup must match the name in plugin.yml.
						Bukkit.getServer().getPluginManager().getPlugin("Drugs").reloadConfig();
						log.info(String.format("[%s] - Config Reloaded!", Bukkit.getServer().getPluginManager().getPlugin("Drugs").getDescription().getName()));
						sender.sendMessage(String.format("%s[%sDrugs%s]%s Config Reloaded!", ChatColor.BLACK, ChatColor.GOLD, ChatColor.BLACK, ChatColor.WHITE));
					}
					//If Player Does Not Have Permission
					else {
						sender.sendMessage(String.format("%s[%sDrugs%s]%s You Do Not Have Permission For This!", ChatColor.BLACK, ChatColor.GOLD, ChatColor.BLACK, ChatColor.DARK_RED));
					}
					// The listener re-reads the config on every interact event, so reloaded values
					// take effect on the next click without re-registering anything.
					return true;
				}
			}
		}
		// Returning false for unknown subcommands or more than one argument makes Bukkit show the
		// usage from plugin.yml.
		return false;
	}
}
