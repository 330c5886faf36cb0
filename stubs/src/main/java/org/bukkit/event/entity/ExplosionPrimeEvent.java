// Stand-in for the game server's API (stubs/): an entity is about to explode; a listener may
// cancel it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class ExplosionPrimeEvent extends Event
{
    /**
     * The arguments are dropped, whereas Bukkit's event returns them through getters.
     */
    public ExplosionPrimeEvent(Entity entity, float radius, boolean fire)
    {
        super(Type.EXPLOSION_PRIME);
    }

    @Override
    public void callOn(Listener listener)
    {
        if (listener instanceof EntityListener entityListener)
            entityListener.onExplosionPrime(this);
    }
}
