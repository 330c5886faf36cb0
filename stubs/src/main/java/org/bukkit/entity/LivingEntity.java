// Stand-in for the game server's API (stubs/): an entity with health, 20 when made.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity extends Entity
{
    private int health = 20;

    public LivingEntity(World world, Location location) { super(world, location); }

    public int getHealth() { return health; }

    /**
     * Any value is kept here, whereas Bukkit throws IllegalArgumentException for negative health.
     */
    public void setHealth(int health) { this.health = health; }
}
