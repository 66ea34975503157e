// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class Bukkit{
	static Map<String, Player> players = new HashMap<>();
	public static Collection<Player> getOnlinePlayers(){ return players.values(); }
}
