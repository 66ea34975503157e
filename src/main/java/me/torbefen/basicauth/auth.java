/*
 * Gates each player behind a password login, storing passwords and last coordinates in the plugin
 * config under keys prefixed by the player's toString() text. The logged map is the shared state:
 * join sends a player to spawn, and they stay out of the map until register or login adds them.
 * While absent, the cancel handlers block them. On quit or disable, logged-in players have their
 * coordinates saved for login to restore.
 */
package me.torbefen.basicauth;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class auth extends JavaPlugin implements Listener{
	public FileConfiguration config;
	/**
	 * Only presence matters: every check tests whether get or remove returns null, never the
	 * Boolean value.
	 */
	HashMap<Player, Boolean> logged = new HashMap<Player, Boolean>();

	
	public void onEnable(){
		config = this.getConfig();

		// Registering this instance as a listener is what makes the @EventHandler methods run at
		// all.
		getServer().getPluginManager().registerEvents(this, this);
		saveConfig();
	}
	public void onDisable(){
		for(Player player : Bukkit.getOnlinePlayers()){
			// Skips players who never logged in, so their spawn position does not overwrite their
			// saved coordinates.
			if(logged.get(player) == null){
				continue;
			}
			if(!config.contains(player.toString() + ".LastLocationWorld")){
		config.createSection(player.toString() + ".LastLocationX");
		config.createSection(player.toString() + ".LastLocationY");
		config.createSection(player.toString() + ".LastLocationZ");	
			}
		// Only X, Y and Z are stored; login takes the world from wherever the player currently is.
		config.set(player.toString() + ".LastLocationX", player.getLocation().getX());
		config.set(player.toString() + ".LastLocationY", player.getLocation().getY());
		config.set(player.toString() + ".LastLocationZ", player.getLocation().getZ());
		}
		saveConfig();
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		if(registered(player)){
			player.sendMessage("Login using /login (Password)");
		}else{
			player.sendMessage("Register using /register (Password) (Confimed Password)");
		}
		// Every joining player goes to spawn, whether registered or not; a later login teleports
		// them back.
		player.teleport(player.getWorld().getSpawnLocation());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		Player player = event.getPlayer();
		// remove both clears the entry and reports whether the player was logged in; null means
		// they were not, so nothing is saved.
		if(logged.remove(player) == null){
			return;
		}
		if(!config.contains(player.toString() + ".LastLocationWorld")){
		config.createSection(player.toString() + ".LastLocationX");
		config.createSection(player.toString() + ".LastLocationY");
		config.createSection(player.toString() + ".LastLocationZ");	
		}
		config.set(player.toString() + ".LastLocationX", player.getLocation().getX());
		config.set(player.toString() + ".LastLocationY", player.getLocation().getY());
		config.set(player.toString() + ".LastLocationZ", player.getLocation().getZ());
		saveConfig();
	}
	
	// Players who have not logged in cannot move, take damage or chat
	@EventHandler
	public void playerMoveStop(PlayerMoveEvent event){
		Player player = event.getPlayer();
		// Cancelling every move keeps an unauthenticated player in place until register or login
		// adds them to logged.
		if(logged.get(player) == null){
			event.setCancelled(true);
		}
	}
	@EventHandler
	public void playerDmgStop(EntityDamageEvent event){
		Entity entity = event.getEntity();
		if(entity instanceof Player){
			Player player = (Player) entity;
			if(logged.get(player) == null){
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void playerChatStop(PlayerChatEvent event){
		Player player = event.getPlayer();
		if(logged.get(player) == null){
			event.setCancelled(true);
		}
	}
	
	public boolean registered(Player target){
		// A player counts as registered once their password key exists, whatever its value.
		if(config.contains(target.toString() + ".password")){
			return true;
		}else{
			return false;
		}
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player player = (Player) sender;
			// The command name is compared ignoring case, and each of the three blocks runs only
			// for its own command.
			if(cmd.getLabel().equalsIgnoreCase("register")){
				if(registered(player) == true){
					player.sendMessage("Sorry, you're already registered, do /changepass (Current Pass) (New Pass) (Confirmed New Pass)");
				}else{
					if(args.length == 2){
						if(args[0].toString().equals(args[1].toString())){
							// Reached only when both arguments match, as in "/register abc abc";
							// the player is then logged in at once, with no teleport.
							config.createSection(player.toString() + ".password");
							config.set(player.toString() + ".password" , args[0].toString());
							logged.put(player, true);
							saveConfig();
							player.sendMessage("You are now registered");	
						}
					}else{
						player.sendMessage("Incorect args, it's /register (pass) (confirm pass)");
					}	
				}
			
			}
			if(cmd.getLabel().equalsIgnoreCase("login")){
				if(!registered(player)){
					player.sendMessage("You must be registered, do /register");
				}else{
					if(args.length == 1){
						// Compares the typed text against the stored password value with
						// String.equals.
						if(args[0].toString().equals(config.get(player.toString() + ".password"))){
							// getDouble yields 0.0 for a missing key, so a player with no saved
							// coordinates lands at 0, 0, 0 in their current world.
							Location Prvs = new Location(player.getWorld(), config.getDouble(player.toString() + ".LastLocationX"), config.getDouble(player.toString() + ".LastLocationY"), config.getDouble(player.toString() + ".LastLocationZ"));
							logged.put(player, true);
							player.teleport(Prvs);
							player.sendMessage("Login succesfull"); 
						}else{
							player.sendMessage("Incorrect password");
						}
					}else{
						player.sendMessage("Incorect args, it's /login (pass)");
					}	
				}
			}
			if(cmd.getLabel().equalsIgnoreCase("Changepass")){
				if(!registered(player)){
					player.sendMessage("You must be registered, do /register");
				}else{
					// Expects exactly three arguments, as in "/changepass old new new": the
					// current password, then the new one twice.
					if(args.length == 3){
						if(args[0].toString().equals(config.get(player.toString() + ".password"))){
							if(args[1].toString().equals(args[2].toString())){
								config.set(player.toString() + ".password", args[1].toString());
								saveConfig();
								player.sendMessage("Change password success");
							}else{
								player.sendMessage("New Pass doesn't match confirm pass");
							}
						}else{
							player.sendMessage("That's not your current password");
						}
					}else{
						player.sendMessage("Incorrect args, it's /changepass (current password) (new password) (confirm password)");
					}					
				}
			
			}
		}	
		// Returning true for every sender and command means Bukkit never shows a usage message.
		return true;
	}
}
