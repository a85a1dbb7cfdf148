//Stand-In For The Bukkit API: A Player, Whose Messages Print As <player>: <message>
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<>();
	private boolean sneaking;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println(name + ": " + message);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	/**
	 * Only Appends, So Two Effects Of One Type Both Stay; Bukkit's Player Keeps At Most One Active
	 * Effect Per Type.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
