// Stand-in for the Bukkit API.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event{
	public Player player;
	/**
	 * Bukkit puts cancellation on Cancellable subclasses, not on every Event.
	 */
	boolean cancelled;
	public Player getPlayer(){ return player; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
