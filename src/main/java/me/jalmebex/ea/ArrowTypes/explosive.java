/*
 * Arrow kind that blows up where it lands or at the entity it hits. The explosion power is size,
 * which is 2 unless setSize changes it; the plugin does that from Explosion_Size.
 */
package me.jalmebex.ea.ArrowTypes;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class explosive extends ArrowType
{
        public int size;

        public explosive(all owner)
        {
            caller = owner;
            idnumber = 2;
            size = 2;
        }

        public void setSize(int i)
        {
            size = i;
        }

        @Override
        public void onGroundHit(Arrow arrow)
        {
            detonate(arrow);
            arrow.remove();
        }

         @Override
        public void onEntityHit(Entity entity)
         {
            detonate(entity);
         }

         /**
          * Raises an ExplosionPrimeEvent first so that other listeners can see or cancel it. The
          * explosion happens only if no listener cancels the event, and the false argument
          * requests no fire.
          */
         private void detonate(Entity entity)
         {
            ExplosionPrimeEvent event = new ExplosionPrimeEvent(entity,size,false);
            entity.getServer().getPluginManager().callEvent(event);

            if(!event.isCancelled())
            {
                entity.getWorld().createExplosion(entity.getLocation(),size);
            }
        }
}
