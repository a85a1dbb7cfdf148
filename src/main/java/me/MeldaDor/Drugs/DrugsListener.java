/*
 * Reacts to a player left-clicking a block while sneaking and holding an item, provided they have
 * the drugs.use permission. Each event reads the plugin's config afresh, so a /drugs reload takes
 * effect on the next click without re-registering. Six independent blocks each compare the held
 * item's type id with a fixed number; the numbers are distinct, so at most one block runs. A
 * matching block runs only when its option is enabled and the player is in survival. It sends the
 * configured message, applies potion effects, cancels the event and takes one item from the held
 * stack.
 */
package me.MeldaDor.Drugs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

//Creates The Listener
public class DrugsListener implements Listener {

	//What Happens When You Interact With A Block, An Item, Or Just In The World
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteractEvent(PlayerInteractEvent event) throws InterruptedException {
		//Grabbing Config
		FileConfiguration config = Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig();

		//Booleans
		boolean Wheat = config.getBoolean("Option.Enabled.Wheat");
		// Each flag gates exactly one item block below, so setting one to false makes that item do
		// nothing, even in survival.
		boolean BrownMushroom = config.getBoolean("Option.Enabled.BrownMushroom");
		boolean RedMushroom = config.getBoolean("Option.Enabled.RedMushroom");
		boolean GunPowder = config.getBoolean("Option.Enabled.GunPowder");
		boolean Clay = config.getBoolean("Option.Enabled.Clay");
		boolean Sugar = config.getBoolean("Option.Enabled.Sugar");
		//Ints
		int Time = config.getInt("Option.DrugDuration");
		// Strength is passed to the potion effects as the amplifier, which Bukkit counts from
		// zero, so the default of 1 gives level II effects.
		int Strength = config.getInt("Option.Strength");

		
		//(For Left Click) If The Player's Active Slot Is Not Null, And The Player Is Sneaking
		if (event.getAction().equals(Action.LEFT_CLICK_BLOCK) && event.getItem()!= null &
				event.getPlayer().isSneaking()) 
		{
			//Setting The Prefix
			String chatPrefix = ChatColor.BLACK + "[" + ChatColor.GOLD + "Drugs" + ChatColor.BLACK + "]" + ChatColor.WHITE;
			
			//If Player Has Permission
			if (Drugs.perms.has(event.getPlayer(), "drugs.use"))
			{
				//Wheat
				if(Wheat & event.getItem().getTypeId() == 296) {
					//Making Sure Player Is In Survival
					if (event.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) {
						//Defining Amount
						int amount = event.getItem().getAmount();
						//Defining Take
						int take = amount - 1;
						
						//Sends Message
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", chatPrefix, Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig().getString("Message.ImOnDrugs"))));
						//Applies Effects
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Time*20, Strength));
						// Durations are in ticks, 20 per second, so the default DrugDuration of 30
						// gives 600 ticks.
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Time*20, Strength));
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Time*20, Strength));
						
						// Cancelling here stops the server from handling the left-click normally
						// once the item has been used up.
						event.setCancelled(true);
						// A stack of 5 is set to 4. A stack of 1 is cleared from the hand instead
						// of being set to 0.
						if(amount != 1) {
							event.getItem().setAmount(take);
						}
						else {
							// Clearing the hand slot removes the last item rather than leaving a
							// stack with amount 0.
							event.getPlayer().getInventory().setItemInHand(null);
						}
					}
					else {
						// This message is not run through the '&' colour translation that the
						// configured message gets.
						event.getPlayer().sendMessage(String.format("%s You Must Be In Survival To Do This!", chatPrefix));
					}
				}

				//Brown Mushroom
				if (BrownMushroom & event.getItem().getTypeId() == 39) {
					//Making Sure Player Is In Survival
					if (event.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) {
						//Defining Amount
						int amount = event.getItem().getAmount();
						//Defining Take
						int take = amount - 1;
					
						//Sends Message
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", chatPrefix, Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig().getString("Message.ImOnDrugs"))));
						//Applies Effects
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Time*20, Strength));
					
						// The same cancel and take-one-item step as in the first block. Each item
						// block repeats it, so a change to how items are used up must be made in
						// all six.
						event.setCancelled(true);
						if(amount != 1) {
							event.getItem().setAmount(take);
						}
						else {
							event.getPlayer().getInventory().setItemInHand(null);
						}
					}
					else {
						// A player who is not in survival keeps the item and gets no effect.
						event.getPlayer().sendMessage(String.format("%s You Must Be In Survival To Do This!", chatPrefix));
					}
				}

				//Red Mushroom
				if (RedMushroom & event.getItem().getTypeId() == 40) {
					//Making Sure Player Is In Survival
					if (event.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) {
						//Defining Amount
						int amount = event.getItem().getAmount();
						//Defining Take
						int take = amount - 1;
					
						//Sends Message
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", chatPrefix, Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig().getString("Message.ImOnDrugs"))));
						//Applies Effects
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Time*20, Strength));
					
						// This item applies the same single effect as the previous block, so the
						// two differ only in their type id and their enable flag.
						event.setCancelled(true);
						if(amount != 1) {
							event.getItem().setAmount(take);
						}
						else {
							event.getPlayer().getInventory().setItemInHand(null);
						}
					}
					else {
						event.getPlayer().sendMessage(String.format("%s You Must Be In Survival To Do This!", chatPrefix));
					}
				}

				//Gunpowder
				if (GunPowder & event.getItem().getTypeId() == 289) {
					//Making Sure Player Is In Survival
					if (event.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) {
						//Defining Amount
						int amount = event.getItem().getAmount();
						//Defining Take
						int take = amount - 1;
					
						//Sends Message
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", chatPrefix, Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig().getString("Message.ImOnDrugs"))));
						//Applies Effects
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Time*20, Strength*4));
						// Here the amplifier is Strength times 4, so the default Strength of 1
						// gives amplifier 4, which is level V.
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Time*20, Strength*4));
						// This effect alone uses a fixed 10 ticks and is not scaled by
						// DrugDuration. Its amplifier is not multiplied.
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HARM, 10, Strength));
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Time*20, Strength*4));
					
						// The effects above are applied before the event is cancelled or the stack
						// changed, so a failure here would leave the effects in place.
						event.setCancelled(true);
						if(amount != 1) {
							event.getItem().setAmount(take);
						}
						else {
							event.getPlayer().getInventory().setItemInHand(null);
						}
					}
					else {
						event.getPlayer().sendMessage(String.format("%s You Must Be In Survival To Do This!", chatPrefix));
					}
				}

				//Clay
				if (Clay & event.getItem().getTypeId() == 337) {
					//Making Sure Player Is In Survival
					if (event.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) {
						//Defining Amount
						int amount = event.getItem().getAmount();
						//Defining Take
						int take = amount - 1;
					
						//Sends Message
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", chatPrefix, Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig().getString("Message.ImOnDrugs"))));
						//Applies Effects
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Time*20, Strength));
						// Unlike the other blocks, all three effects here use Strength unscaled,
						// so this item gives the weakest boosts.
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Time*20, Strength));
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Time*20, Strength));
					
						event.setCancelled(true);
						if(amount != 1) {
							// The held stack's amount is changed in place, so the player's hand
							// shows one fewer item straight away.
							event.getItem().setAmount(take);
						}
						else {
							event.getPlayer().getInventory().setItemInHand(null);
						}
					}
					else {
						// Game modes other than survival are all refused by the equals check,
						// adventure included.
						event.getPlayer().sendMessage(String.format("%s You Must Be In Survival To Do This!", chatPrefix));
					}
				}

				//Sugar
				if (Sugar & event.getItem().getTypeId() == 353) {
					//Making Sure Player Is In Survival
					if (event.getPlayer().getGameMode().equals(GameMode.SURVIVAL)) {
						//Defining Amount
						int amount = event.getItem().getAmount();
						//Defining Take
						int take = amount - 1;
					
						//Sends Message
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", chatPrefix, Bukkit.getServer().getPluginManager().getPlugin("Drugs").getConfig().getString("Message.ImOnDrugs"))));
						//Applies Effects
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Time*20, Strength*2));
						// This block doubles the amplifier, so the default Strength of 1 gives
						// amplifier 2, which is level III.
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Time*20, Strength*2));
						event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Time*20, Strength*2));
					
						// Because the blocks are separate ifs and not else-ifs, the event stays
						// uncancelled when no type id matches or the matching item is disabled.
						event.setCancelled(true);
						if(amount != 1) {
							event.getItem().setAmount(take);
						}
						else {
							// When the last item is used, the slot is emptied through the
							// inventory and not through the event's item.
							event.getPlayer().getInventory().setItemInHand(null);
						}
					}
					else {
						// Only sneaking players with the permission and an enabled item reach this
						// branch. Every other player gets no message at all.
						event.getPlayer().sendMessage(String.format("%s You Must Be In Survival To Do This!", chatPrefix));
					}
				}
			}
		}
	}
}
