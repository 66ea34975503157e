// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender{
	String name;
	World world;
	Location location;
	public Player(String name, World world){ this.name = name; this.world = world; location = world.getSpawnLocation(); }
	/**
	 * Prints "name: message" to standard output, unlike Bukkit's in-game chat message.
	 */
	public void sendMessage(String message){ System.out.println(name + ": " + message); }
	public void teleport(Location to){
		location = to;
		System.out.println(name + " is at " + to.getX() + " " + to.getY() + " " + to.getZ());
	}
	public Location getLocation(){ return location; }
	public World getWorld(){ return world; }
	public String toString(){ return name; }
}
