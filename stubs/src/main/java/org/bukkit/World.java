// Stand-in for the Bukkit API.
package org.bukkit;

public class World{
	/**
	 * Fixed at 0 64 0, unlike Bukkit.
	 */
	public Location getSpawnLocation(){ return new Location(this, 0, 64, 0); }
}
