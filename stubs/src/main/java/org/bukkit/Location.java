// Stand-in for the game server's API (stubs/): a point in a world.
package org.bukkit;

/**
 * Unlike Bukkit's Location, this one is immutable and has no yaw or pitch.
 */
public record Location(World world, double x, double y, double z)
{
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }

    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
