// Stand-in for the Minecraft server: hosts the plugin and plays the actions read from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	List<Listener> listeners = new ArrayList<>();
	public Server getPluginManager(){ return this; }
	/**
	 * The plugin argument is ignored in this stub; Bukkit registers each handler under its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

	boolean call(Event event, Player player) throws Exception{
		event.player = player;
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				// Handlers run in reflection order, with none of the EventPriority sorting or
				// ignoreCancelled check that Bukkit's plugin manager applies.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
		return !event.isCancelled();
	}

	// Actions, one a line: NAME join | NAME quit | NAME /LABEL ARGS... | NAME move X Y Z | NAME chat | NAME damage
	public static void main(String[] args) throws Exception{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		Server server = new Server();
		World world = new World();
		plugin.server = server;
		plugin.file = new File("plugins/" + description.get("name") + "/config.yml");
		if(plugin.file.exists()){
			plugin.config.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(plugin.file.toPath()))));
		}
		Bukkit.players.clear();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().trim().split(" +");
			if(words.length < 2){
				continue;
			}
			String name = words[0], action = words[1];
			if(action.equals("join")){
				Bukkit.players.put(name, new Player(name, world));
			}
			Player player = Bukkit.players.get(name);
			if(action.startsWith("/")){
				plugin.onCommand(player, new Command(action.substring(1)), action.substring(1), Arrays.copyOfRange(words, 2, words.length));
				continue;
			}
			Event event = action.equals("join") ? new PlayerJoinEvent() : action.equals("quit") ? new PlayerQuitEvent()
				: action.equals("move") ? new PlayerMoveEvent() : action.equals("chat") ? new PlayerChatEvent() : new EntityDamageEvent();
			if(!server.call(event, player)){
				System.out.println(name + " can't " + action);
			}else if(action.equals("move")){
				player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			}else if(action.equals("quit")){
				Bukkit.players.remove(name);
			}
		}
		plugin.onDisable();
	}
}
