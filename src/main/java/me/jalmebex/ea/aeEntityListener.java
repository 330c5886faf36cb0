/*
 * Applies the on-hit effect of tracked special arrows. When an arrow registered through addArrow
 * damages an entity, the effect id stored for it selects the kind in onEntityContact. The arrow is
 * then dropped from aep.arrows.
 */
package me.jalmebex.ea;

import org.bukkit.entity.Arrow;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;

public class aeEntityListener extends EntityListener
{
    ea plugin;

    aeEntityListener(ea instance)
    {
       plugin = instance;
    }

    @Override
    public void onEntityDamage(EntityDamageEvent event)
    {
        if(event instanceof EntityDamageByEntityEvent)
        {
            EntityDamageByEntityEvent edbpe = (EntityDamageByEntityEvent)event;

            // Damage from other sources is ignored, as is damage from arrows never passed to
            // addArrow, such as plain ones.
            if(edbpe.getDamager() instanceof Arrow)
            {
                Arrow arrow = (Arrow)edbpe.getDamager();
                if(plugin.aep.arrows.contains(arrow))
                {
                    plugin.playerlistener.arrowTypes.onEntityContact(edbpe.getEntity(),plugin.aep.arrowEffects.get(arrow));
                    plugin.aep.arrows.remove(arrow);
                }

            }
        }
    }
}
