/*
 * Handles clicks while the player holds the item with type id 261. It shows the arrow label, fires
 * the selected kind on a right-click in the air, and steps to the next kind on a left-click in the
 * air. Holding anything else hides the label. playerEffect, the per-player kind index, lives here
 * and is shared with the dispatcher.
 */
package me.jalmebex.ea;

import java.util.HashMap;

import me.jalmebex.ea.ArrowTypes.all;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class aePlayerListener extends PlayerListener
{
    public HashMap<Player,Integer> playerEffect = new HashMap<Player,Integer>();
    String[] effects = {"not here","default","explosive","lightning","flaming"};
    public ea plugin;
    all arrowTypes = new all(plugin,this);

    public aePlayerListener(ea instance)
    {
        plugin = instance;
    }

    @Override
    public void onPlayerInteract(PlayerInteractEvent event)
    {

        Player player = event.getPlayer();

        if(player.getItemInHand().getTypeId()==261)
        {
            arrowTypes.showGUI(true,player);
            if(event.getAction() == Action.RIGHT_CLICK_AIR)
            {
                if(event.getPlayer().getInventory().contains(Material.ARROW))
                {

                    // One plain arrow item is spent per shot, before the special kind's own
                    // material check.
                    ItemStack arrowStack = player.getInventory().getItem
                            (player.getInventory().first(Material.ARROW));
                    if(arrowStack.getAmount()>1)
                    {
                        arrowStack.setAmount(arrowStack.getAmount()-1);
                    }
                    else
                    {
                        player.getInventory().clear(player.getInventory().first(Material.ARROW));
                    }

                    // launchArrow unboxes this entry, so it must exist before the call; new
                    // players start on the plain arrow.
                    if(!playerEffect.containsKey(player))
                    {
                        playerEffect.put(player,1);
                    }


                    event.setCancelled(true);
                    arrowTypes.launchArrow(player);
                }
            }
            else if (event.getAction() == Action.LEFT_CLICK_AIR)
            {
                // A player with no entry yet is not cycled by clicking.
                if(playerEffect.containsKey(player))
                {
                    arrowTypes.cycle(player);
                }
            }
        }

        else
        {
            arrowTypes.showGUI(false,player);
        }
    }
}
