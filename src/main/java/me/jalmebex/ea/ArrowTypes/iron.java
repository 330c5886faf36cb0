/*
 * Arrow kind that takes 4 health from living targets without killing them, and sometimes leaves
 * one unit of its material where it lands.
 */
package me.jalmebex.ea.ArrowTypes;

import java.util.Random;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class iron extends ArrowType
{
        public iron(all owner)
        {
            caller = owner;
            idnumber = 5;
        }

        @Override
         public void onEntityHit(Entity entity)
         {
            if(entity instanceof LivingEntity)
            {
                LivingEntity le = (LivingEntity)entity;
                // The result floors at 1: health 10 becomes 6, while health 3 would give -1 and is
                // set to 1.
                int health = le.getHealth()-4;
                if(health <= 0)
                    health = 1;
                le.setHealth(health);
            }
         }

        @Override
        public void onGroundHit(Arrow arrow)
        {
             Random rand = new Random();
             // nextInt(5) returns 0 with a chance of 1 in 5.
             if(rand.nextInt(5)==0)
                 arrow.getWorld().dropItem(arrow.getLocation(), new ItemStack(m,1));
        }
}
