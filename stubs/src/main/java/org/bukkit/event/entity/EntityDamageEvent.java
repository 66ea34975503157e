// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event{
	/**
	 * Always the acting player, unlike Bukkit.
	 */
	public Entity getEntity(){ return player; }
}
