// Stand-in for the game server's API (stubs/): an entity is about to take damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class EntityDamageEvent extends Event
{
    private final Entity entity;

    /**
     * There is no damage amount or cause, which Bukkit's event has.
     */
    public EntityDamageEvent(Entity entity)
    {
        super(Type.ENTITY_DAMAGE);
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }

    @Override
    public void callOn(Listener listener)
    {
        if (listener instanceof EntityListener entityListener)
            entityListener.onEntityDamage(this);
    }
}
