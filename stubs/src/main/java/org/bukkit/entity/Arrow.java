// Stand-in for the game server's API (stubs/): an arrow that flies under drag and gravity and stops
// in the last open block before a solid one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Arrow extends Entity
{
    private double vx, vy, vz;

    public Arrow(World world, Location location, double vx, double vy, double vz)
    {
        super(world, location);
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }

    /**
     * Unlike game arrows, this never hits entities, and only non-air blocks stop it.
     */
    @Override
    public void tick()
    {
        Location next = new Location(world, location.x() + vx, location.y() + vy, location.z() + vz);
        if (world.getBlockAt(next).getTypeId() != 0)
            return;
        location = next;
        vx *= 0.99;
        vy = vy * 0.99 - 0.05;
        vz *= 0.99;
    }
}
