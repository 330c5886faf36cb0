/*
 * Arrow kind that shoots a burning arrow and sets hit entities alight. It places a block of type
 * id 51 where it lands, and while in flight it trails smoke and brightens nearby blocks. Its
 * onFire repeats the base version but sets the arrow's fire ticks before registering it.
 */
package me.jalmebex.ea.ArrowTypes;

import net.minecraft.server.EnumSkyBlock;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class flaming extends ArrowType
{
    @Override
    public void onFire(Player player)
    {
       if(player.getInventory().contains(neededToFire()))
        {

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
            arrow.setFireTicks(600);

            caller.aepl.plugin.addArrow(arrow,idnumber);
        }
        else
            player.sendMessage("You are lacking the required materials!");
    }


    public flaming(all owner)
    {
      caller = owner;
      idnumber = 4;
    }

    @Override
    public void onEntityHit(Entity entity)
    {
        entity.setFireTicks(200);
    }

    @Override
    public void onGroundHit(Arrow arrow)
    {
        arrow.getWorld().getBlockAt(arrow.getLocation()).setTypeId(51);
    }

    @Override
    public void inFlightEffect(Arrow arrow)
    {
        World w = arrow.getWorld();
        w.playEffect(arrow.getLocation(), Effect.SMOKE, 3);
        // An intensity of 13 over a radius of 7 means a 15 by 15 by 15 cube, so each call makes
        // 3375 block lookups.
        lightUpBlocks(arrow,13,7);
    }

    /**
     * Walks every block in the cube around the arrow's block position. Only blocks whose type id
     * is in the listed set are handled. For each of those, a value is computed from its distance
     * and clamped to 0 to 15. b on the world handle is called only when that value is above what
     * getLightLevel reports for the spot.
     */
    protected void lightUpBlocks(final Arrow arrow,final int intensity, final int lightRadius)
    {
        final CraftWorld world = ((CraftWorld) arrow.getWorld());
        final int x = arrow.getLocation().getBlockX();
        final int y = arrow.getLocation().getBlockY();
        final int z = arrow.getLocation().getBlockZ();
        for(int i = -lightRadius; i <= lightRadius; i++) {
            for(int j = -lightRadius; j <= lightRadius; j++) {
                for(int k = -lightRadius; k <= lightRadius; k++) {
                    Location loc = new Location(world, x + i,
                        y + j, z + k);
                    int blockTypeId = world.getBlockAt(loc).getTypeId();
                    Boolean isTarget = blockTypeId == 0 
                        || blockTypeId == 6 
                        || blockTypeId == 8 
                        || blockTypeId == 9 
                        || blockTypeId == 18 
                        || blockTypeId == 20
                        || blockTypeId == 31;
                    
                    if(isTarget) {
                        // light falls off by roughly pi/2 per block of distance
                        int newIntensity = (int) Math.floor(intensity - 1.570796326794897 
                            * Math.sqrt(Math.pow(i, 2) + Math.pow(j, 2) + Math.pow(k, 2)));
                        // For example, with intensity 13 at offset (3,4,0) the distance is 5, and
                        // 13 - 7.85 = 5.15 floors to 5. At offset (7,4,4) the distance is 9, and
                        // 13 - 14.14 floors to -2, which clamps to 0.
                        newIntensity = Math.max(Math.min(newIntensity, 15), 0);
                        int worldLightLevel = 
                            world.getHandle().getLightLevel(x + i, y + j, z + k);
                        if(newIntensity > worldLightLevel) {
                            world.getHandle().b(EnumSkyBlock.BLOCK, x + i, y + j, z + k, newIntensity);
                        }
                    }
                }
            }
        }
    }
}
