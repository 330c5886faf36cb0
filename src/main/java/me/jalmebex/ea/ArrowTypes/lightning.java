/*
 * Arrow kind that calls down lightning at the entity it hits, or at the arrow's position when it
 * lands.
 */
package me.jalmebex.ea.ArrowTypes;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class lightning extends ArrowType
{
    public lightning(all owner)
    {
      caller = owner;
      idnumber = 3;
    }
    @Override
    public void onEntityHit(Entity entity)
    {
        entity.getWorld().strikeLightning(entity.getLocation());
    }

    @Override
    public void onGroundHit(Arrow arrow)
    {
        arrow.getWorld().strikeLightning(arrow.getLocation());
    }
}
