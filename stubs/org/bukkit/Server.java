//Stand-In For The Minecraft Server: Loads The Plugin That plugin.yml Names And Reads Console Lines
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server Is An Interface That Server Software Implements; This Stub Is A Class That Loads
 * The One Plugin plugin.yml Names And Runs Text Lines Against It.
 */
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Permission permission = new Permission();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream out;
	private final JavaPlugin plugin;

	//Registers Vault's Permission Service Unless Started Without Vault, Then Enables The Plugin
	public Server(File pluginsFolder, boolean vault, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		if (vault) {
			// Takes No Owning Plugin Or Priority, Unlike Bukkit's ServicesManager.register, Which
			// Also Takes Both.
			servicesManager.register(Permission.class, permission);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	//One Console Line: perm <player> <node>, <player> /<command> [args], <player> click <left|right> <itemId> <amount> [sneaking] [creative]
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("perm")) {
			permission.grant(words[1], words[2]);
			return;
		}
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, out));
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Command command = plugin.getCommand(label);
			if (command == null || !command.execute(player, label, Arrays.copyOfRange(words, 2, words.length))) {
				player.sendMessage("Unknown command");
			}
		} else if (words[1].equals("click")) {
			int typeId = Integer.parseInt(words[3]);
			player.getInventory().setItemInHand(typeId == 0 ? null : new ItemStack(typeId, Integer.parseInt(words[4])));
			List<String> flags = Arrays.asList(words).subList(5, words.length);
			player.setSneaking(flags.contains("sneaking"));
			player.setGameMode(flags.contains("creative") ? GameMode.CREATIVE : GameMode.SURVIVAL);
			Action action = words[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInHand());
			int before = player.getActivePotionEffects().size();
			pluginManager.callEvent(event);
			ItemStack hand = player.getInventory().getItemInHand();
			out.println(String.format("%s clicked: effects %s, hand %s, cancelled %s", player.getName(), player.getActivePotionEffects().subList(before, player.getActivePotionEffects().size()), hand == null ? "empty" : hand, event.isCancelled()));
		}
	}

	public void stop() {
		pluginManager.disablePlugin(plugin);
	}

	//The Start: Plugins In plugins/, novault Starts Without Vault, stop Or The End Of Input Stops
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), !Arrays.asList(args).contains("novault"), System.out);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Bad line: " + e);
			}
		}
		server.stop();
	}
}
