// Stand-in for the Bukkit API: the config as a flat map of dotted paths.
package org.bukkit.configuration.file;

import java.util.HashMap;

/**
 * Flat dotted keys, unlike Bukkit's nested sections.
 */
public class FileConfiguration extends HashMap<String, Object>{
	public void set(String path, Object value){ put(path, value); }
	public void createSection(String path){ put(path, new HashMap<String, Object>()); }
	public double getDouble(String path){ return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	public boolean contains(String path){ return keySet().stream().anyMatch(key -> key.equals(path) || key.startsWith(path + ".")); }
}
