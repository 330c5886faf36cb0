// Stand-in for the game server's API (stubs/): a thing in a world, which joins the world when made.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity
{
    protected final World world;
    protected Location location;
    private int fireTicks;
    private boolean dead;

    public Entity(World world, Location location)
    {
        this.world = world;
        this.location = location;
        world.entities.add(this);
    }

    public Location getLocation() { return location; }

    public World getWorld() { return world; }

    public Server getServer() { return world.getServer(); }

    public int getFireTicks() { return fireTicks; }

    /**
     * Fire ticks are only stored here, whereas in the game they count down while the entity burns.
     */
    public void setFireTicks(int ticks) { fireTicks = ticks; }

    public boolean isDead() { return dead; }

    public void remove()
    {
        dead = true;
        world.entities.remove(this);
    }

    /** Moves this entity on by one tick; most stand still. */
    public void tick()
    {
    }
}
