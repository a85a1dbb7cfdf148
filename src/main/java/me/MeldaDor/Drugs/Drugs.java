package me.MeldaDor.Drugs;

import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Drugs extends JavaPlugin {

	//Setting up The Logger
	private static final Logger log = Logger.getLogger("Minecraft");

	//Defining Vault
	public static Permission perms = null;
	
	//Creating Config
	private void config() {
		// Turning on copyDefaults makes the defaults added below fill in any keys missing from the
		// saved config file.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("Message.ImOnDrugs", "You Are High!");
		getConfig().addDefault("Message.ImAlreadyOnDrugs", "You Are Already Very High!");
		// Duration is in seconds. The listener multiplies it by 20 to get server ticks.
		getConfig().addDefault("Option.DrugDuration", 30);
		getConfig().addDefault("Option.Strength", 1);
		getConfig().addDefault("Option.Enabled.Wheat", true);
		getConfig().addDefault("Option.Enabled.BrownMushroom", true);
		getConfig().addDefault("Option.Enabled.RedMushroom", true);
		getConfig().addDefault("Option.Enabled.GunPowder", true);
		getConfig().addDefault("Option.Enabled.Clay", true);
		getConfig().addDefault("Option.Enabled.Sugar", true);
		// This writes the bundled config.yml only if no config file exists yet. It never
		// overwrites edits the server owner has made.
		saveDefaultConfig();
	}

	//When Enabled, Check For Vault
	//If There Is No Vault Log an Error Message And Disable The Plugin
	public void onEnable() {

		// Vault must be checked first. The command executor and the listener both call Drugs.perms
		// without a null check.
		if (!this.setupPermissions()) {
			log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		//If Vault Is Present, Log An Info Message (That The Plugin Is Enabled) And Load The Config
		log.info(String.format("[%s] Version: %s, By: %s, Has Been Enabled", getDescription().getName(), getDescription().getVersion(), getDescription().getAuthors()));
		// The config is loaded only after Vault is confirmed. When Vault is missing, the method
		// returns before the listener and command are registered.
		config();
		
		//Registers The Listener
		getServer().getPluginManager().registerEvents(new DrugsListener(), this);
		
		//Loads The Command And Sets The Command Executor
		getCommand("drugs").setExecutor(new DrugsCommandExecutor(this));

	}

	//What Happens When The Plugin Gets Disabled
	public void onDisable() {
		//Log An Info Message (That The Plugin Is Disabled)
		log.info(String.format("[%s] Version: %s, By: %s, Has Been Disabled", getDescription().getName(), getDescription().getVersion(), getDescription().getAuthors()));	
	}

	//Setup Vault Permissions
	private boolean setupPermissions()
	{
		// The result is null when no plugin has registered a Permission service with Vault.
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		if (rsp == null) {
			return false;
		}
		perms = rsp.getProvider();
		return perms != null;
	}
}
