/*
 * Base behaviour for the arrow kinds. onFire spends one unit of the kind's material and shoots an
 * arrow that the plugin tracks. The hit and flight hooks do nothing unless a subclass overrides
 * them. Subclass constructors set caller and idnumber, and setMat must run before firing so that m
 * is known.
 */
package me.jalmebex.ea.ArrowTypes;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArrowType
{
    public all caller;
    public int idnumber;
    public Material m;

    public void onFire(Player player) //can be overriden
    {
        if(player.getInventory().contains(neededToFire()))
        {

            // The unit comes from the first stack that holds the material: a stack of 5 becomes 4,
            // and a stack of 1 empties the slot.
            ItemStack stack = player.getInventory().getItem
                            (player.getInventory().first(neededToFire()));
            if(stack.getAmount()>1)
            {
                stack.setAmount(stack.getAmount()-1);
            }
            else
            {
                player.getInventory().clear(player.getInventory().first(neededToFire()));
            }


            Arrow arrow = player.shootArrow();

            // Registering the arrow under idnumber lets later hit and flight events map it back to
            // this kind.
            caller.aepl.plugin.addArrow(arrow,idnumber);
        }
        else
            player.sendMessage("You are lacking the required materials!");
    }
    public void setMat(int i)
    {
        m = MaterialFinder.findMat(i);
    }

    public void onEntityHit(Entity entity)
    {
        //can be overriden
    }

    public void onGroundHit(Arrow arrow)
    {
        //can be overriden
    }

    public void inFlightEffect(Arrow arrow)
    {
        //can be overriden
    }

    public Material neededToFire()
    {
        return m;
    }
}
