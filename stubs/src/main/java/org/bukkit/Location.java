// Stand-in for the Bukkit API.
package org.bukkit;

public class Location{
	double x, y, z;
	/**
	 * The world argument is dropped in this stub, unlike Bukkit's Location, which keeps it for
	 * getWorld.
	 */
	public Location(World world, double x, double y, double z){ this.x = x; this.y = y; this.z = z; }
	public double getX(){ return x; }
	public double getY(){ return y; }
	public double getZ(){ return z; }
}
