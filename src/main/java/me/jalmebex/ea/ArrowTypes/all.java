/*
 * Keeps each player's selected arrow kind as an index into arrowNames, stored in
 * aepl.playerEffect, and owns one instance of each special kind. cycle and cycleBackwards step
 * that index, skip kinds the player may not use or lacks material for, then report the choice on a
 * SpoutCraft label or in chat. launchArrow, onBlockContact, onEntityContact and inFlightEffect
 * route an index from 2 to 7 to the matching kind; index 1 is the plain arrow. Config values reach
 * the kinds through setExplosiveArrowSize, setMaterials, setBanned and setPermissionUsage.
 */
package me.jalmebex.ea.ArrowTypes;

import java.util.UUID;

import me.jalmebex.ea.aePlayerListener;
import me.jalmebex.ea.ea;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.player.SpoutPlayer;

public class all
{
    /**
     * When false, shouldCycle uses allowedArrows and operator status instead of permission nodes.
     */
    boolean usePerms = false;
    /**
     * Indexed like arrowNames; true marks a kind as selectable.
     */
    boolean[] allowedArrows = new boolean[8];

    /**
     * Does nothing for players without SpoutCraft or without an entry in arrowLabels. Hiding
     * blanks the label text. Showing refreshes the label with the current kind; for a player with
     * no entry yet, it only records the plain arrow (1) and leaves the label unchanged.
     */
    public void showGUI(boolean show,Player player)
    {
        SpoutPlayer sPlayer = (SpoutPlayer)player;
        if(!sPlayer.isSpoutCraftEnabled())
        {
            return;
        }
        if(aepl.plugin.arrowLabels.containsKey(sPlayer.getName()))
        {
            if(!show)
            {
                if(sPlayer.isSpoutCraftEnabled())
                {
                    //player is using spoutcraft so update label
                    UUID uuid = aepl.plugin.arrowLabels.get(sPlayer.getName());
                    GenericLabel arrowtype = (GenericLabel)sPlayer.getMainScreen().getWidget(uuid);
                    arrowtype.setText("");
                    arrowtype.setDirty(true);
                }
            }
            else
            {
                if(aepl.playerEffect.containsKey(player))
                {
                    updateGUI(player,aepl.playerEffect.get(player));
                }
                else
                {
                    aepl.playerEffect.put(player,1);
                }
            }
        }
    }

    /**
     * Each kind is handed this object so that its onFire can reach the plugin to register shots.
     */
    explosive explosiveType = new explosive(this);
    lightning lightningType = new lightning(this);
    flaming flamingType = new flaming(this);
    iron ironType = new iron(this);
    razor razorType = new razor(this);
    smoke smokeType = new smoke(this);

    public all(ea instance, aePlayerListener a)
    {
        aepl = a;
    }

    aePlayerListener aepl;

    /**
     * The position in this array is the effect id: 1 is the plain arrow, and 2 to 7 match the
     * kinds in the switches below. Neither cycle nor cycleBackwards ever stores 0.
     */
    static String[] arrowNames = {"none","normal","explosive","lightning","flaming","iron","razor","smoke"};

    public void setExplosiveArrowSize(int size)
    {
        explosiveType.setSize(size);
    }
    
    /**
     * Steps down one index, wrapping from 1 to the last entry, then keeps stepping while
     * shouldCycle rejects the kind. The loop ends because index 1 is never rejected. For example,
     * from 1 with nothing usable it goes 7, 6, and so on down to 1. A player with no entry just
     * gets 1.
     */
    public void cycleBackwards(Player player)
    {
        if(aepl.playerEffect.containsKey(player))
        {
            if(aepl.playerEffect.get(player) <= 1)
                aepl.playerEffect.put(player,arrowNames.length-1);
            else
            {
                aepl.playerEffect.put(player,aepl.playerEffect.get(player) - 1);
            }

            while(shouldCycle(player))
            {
                if(aepl.playerEffect.get(player) <= 0)
                    aepl.playerEffect.put(player,arrowNames.length-1);
                else
                {
                    aepl.playerEffect.put(player,aepl.playerEffect.get(player) - 1);
                }
            }
        }
        else
        {
            aepl.playerEffect.put(player,1);
        }
        updateGUI(player,aepl.playerEffect.get(player));
    }

    /**
     * Index 1 is never skipped. Any other kind is skipped when the player lacks its material. With
     * permissions on, it is also skipped when the player has neither EffectiveArrow.use.<name> nor
     * EffectiveArrow.use.*. With permissions off, it is also skipped when allowedArrows marks it
     * false and the player is not an operator. The player must already have a playerEffect entry.
     */
    public boolean shouldCycle(Player player)
    {
        //if permission checking is used AND the player has insufficient permission and the player isn't a server op
        //  cycles the user to the next ability

        if(usePerms)
        {
            if(aepl.playerEffect.get(player)==1)
            {
                //the default arrow is always used
                return false;
            }
            else
            {
                // && binds tighter than ||, so this reads: no material, or neither permission.
                return (!hasMaterials(player) || !player.hasPermission("EffectiveArrow.use." + arrowNames[aepl.playerEffect.get(player)]) && !player.hasPermission("EffectiveArrow.use.*"));
            }
        }
        else
        {
            //permission checking is not used, custom sysem
            if(aepl.playerEffect.get(player)==1)
            {
                //the default arrow is always used
                return false;
            }
            else
            {
                return (!hasMaterials(player) || !allowedArrows[aepl.playerEffect.get(player)] && !player.isOp());
            }
        }
    }
    /**
     * Steps up one index, wrapping from the last entry back to 1, then keeps stepping past
     * rejected kinds. Landing on 1 skips the search. For example, from 3 with kinds 4 to 7 all
     * rejected, it goes 4, 5, 6, 7, then 1. A player with no entry starts at 1.
     */
    public void cycle(Player player)
    {
        if(aepl.playerEffect.containsKey(player))
        {
            if(aepl.playerEffect.get(player) >= arrowNames.length -1)
                aepl.playerEffect.put(player,1);
            else
            {
                aepl.playerEffect.put(player,aepl.playerEffect.get(player) + 1);
            }

            if(aepl.playerEffect.get(player)==1)
            {
                //no need to look for permissions, as the default arrow is the contingency value
            }
            else
            {
                while(shouldCycle(player))
                {
                    if(aepl.playerEffect.get(player) >= arrowNames.length -1)
                        aepl.playerEffect.put(player,1);
                    else
                    {
                        aepl.playerEffect.put(player,aepl.playerEffect.get(player) + 1);
                    }
                }
            }
        }
        else
        {
            aepl.playerEffect.put(player,1);
        }
        updateGUI(player,aepl.playerEffect.get(player));
    }

    /**
     * Players without SpoutCraft get a chat line instead. SpoutCraft players with no registered
     * label get nothing. effect must be a valid index into arrowNames.
     */
    private void updateGUI(Player player, int effect)
    {
        SpoutPlayer sPlayer = (SpoutPlayer)player;
        if(!sPlayer.isSpoutCraftEnabled())
        {
            player.sendMessage("You are now firing " + arrowNames[effect] + " arrows!");
            return;
        }
        if(aepl.plugin.arrowLabels.containsKey(sPlayer.getName()))
        {
            //player is using spoutcraft so update label
            UUID uuid = aepl.plugin.arrowLabels.get(sPlayer.getName());
            GenericLabel arrowtype = (GenericLabel)sPlayer.getMainScreen().getWidget(uuid);
            arrowtype.setText("Arrow Type: " + arrowNames[effect]);
            arrowtype.setDirty(true);
        }
    }

    /**
     * Looks up the required material of the selected kind; the plain arrow and any index outside 2
     * to 7 need none. A player with no entry makes the switch throw a NullPointerException when it
     * unboxes the value.
     */
    private boolean hasMaterials(Player player)
    {
         Integer effect = aepl.playerEffect.get(player);
        switch (effect)
        {
            case 1:
                return true;
            case 2:
                return player.getInventory().contains(explosiveType.neededToFire());
            case 3:
                return player.getInventory().contains(lightningType.neededToFire());
            case 4:
                return player.getInventory().contains(flamingType.neededToFire());
            case 5:
                return player.getInventory().contains(ironType.neededToFire());
            case 6:
                return player.getInventory().contains(razorType.neededToFire());
            case 7:
                return player.getInventory().contains(smokeType.neededToFire());
            default:
                return true;
        }

    }

    /**
     * Index 1 shoots a plain arrow that is never registered. Indexes 2 to 7 go through the kind's
     * onFire, which checks and spends its material. Other values fire nothing. The player needs an
     * entry first, because a null value fails when it is unboxed.
     */
    public void launchArrow(Player player)
    {
        Integer effect = aepl.playerEffect.get(player);

        switch (effect)
        {
            case 1: //default
                        player.shootArrow();
                        break;
            case 2: //explosive
                        explosiveType.onFire(player);
                        break;
            case 3: //cool lightning
                        lightningType.onFire(player);
                        break;

            case 4: //flaming
                        flamingType.onFire(player);
                        break;
            case 5: //iron
                        ironType.onFire(player);
                        break;
            case 6: //razor
                        razorType.onFire(player);
                        break;
            case 7: //smoke
                        smokeType.onFire(player);
                        break;
        }
    }

    /**
     * effect is the id stored when the arrow was fired. Here, as in onEntityContact and
     * inFlightEffect, 1 and unknown ids fall through with no effect.
     */
    public void onBlockContact(Arrow arrow, Integer effect)
    {
        switch (effect)
        {
            case 2: //explosive
                        explosiveType.onGroundHit(arrow);
                        break;
            case 3: //cool lightning
                        lightningType.onGroundHit(arrow);
                        break;

            case 4: //flaming
                        flamingType.onGroundHit(arrow);
                        break;
            case 5: //iron
                        ironType.onGroundHit(arrow);
                        break;
            case 6: //razor
                       razorType.onGroundHit(arrow);
                       break;
            case 7: //smoke
                       smokeType.onGroundHit(arrow);
                       break;
        }
    }

    public void onEntityContact(Entity entity, Integer effect)
    {
        switch (effect)
        {
            case 2: //explosive
                        explosiveType.onEntityHit(entity);
                        break;
            case 3: //cool lightning
                        lightningType.onEntityHit(entity);
                        break;
            case 4: //flaming
                        flamingType.onEntityHit(entity);
                        break;
            case 5: //iron
                        ironType.onEntityHit(entity);
                        break;
            case 6: //razor
                        razorType.onEntityHit(entity);
                        break;
            case 7: //smoke
                        smokeType.onEntityHit(entity);
                        break;
        }
    }

    /**
     * The argument order is explosive, flaming, iron, lightning, razor, smoke, which differs from
     * the order of the calls below. loadProcedure passes the values in this order.
     */
    public void setMaterials(int exp,int fla,int iro, int lig,int raz,int smo)
    {
        explosiveType.setMat(exp);
        flamingType.setMat(fla);
        lightningType.setMat(lig);
        ironType.setMat(iro);
        razorType.setMat(raz);
        smokeType.setMat(smo);
    }

    public void inFlightEffect(Arrow arrow,Integer effect)
    {
        switch(effect)
        {
            case 2: //explosive
                explosiveType.inFlightEffect(arrow);
                break;
            case 3: //cool lightning
                lightningType.inFlightEffect(arrow);
                break;
            case 4: //flaming
                flamingType.inFlightEffect(arrow);
                break;
            case 5: //iron
                ironType.inFlightEffect(arrow);
                break;
            case 6: //razor
                razorType.inFlightEffect(arrow);
                break;
            case 7: //smoke
                smokeType.inFlightEffect(arrow);
                break;
        }
    }

    /**
     * Keeps the caller's array itself, read as allowed flags: true lets a non-operator select that
     * kind when permissions are off.
     */
    public void setBanned(boolean[] allowed)
    {
        allowedArrows = allowed;
    }

    public void setPermissionUsage(boolean b)
    {
        usePerms = b;
    }
}
