// Stand-in for the game server (stubs/): the example host. It starts the plug-in on the class path,
// lets one player with a bow, arrows and TNT pick explosive arrows and shoot, steps time until the
// arrow lands, and prints what the player was told and what the world recorded.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.player.SpoutPlayer;

public class Main
{
    /**
     * CraftBukkit's Main starts a whole server, whereas this one plays one scripted scene and
     * exits.
     */
    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        server.enablePlugin();
        World world = server.world;
        for (int x = -5; x < 60; x++)
            world.getBlockAt(new Location(world, x, 63, 0)).setTypeId(Material.STONE.getId());

        SpoutPlayer player = new SpoutPlayer(world, new Location(world, 0.5, 64, 0.5), "Steve", false);
        player.getInventory().setItem(0, new ItemStack(Material.BOW, 1));
        player.getInventory().setItem(1, new ItemStack(Material.ARROW, 2));
        player.getInventory().setItem(2, new ItemStack(Material.TNT, 1));
        // The first shot is a normal arrow; a left click then picks the next type, explosive.
        for (Action action : new Action[] {Action.RIGHT_CLICK_AIR, Action.LEFT_CLICK_AIR, Action.RIGHT_CLICK_AIR})
            server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));

        for (int tick = 0; tick < 200 && world.happenings.isEmpty(); tick++)
            server.tick();
        player.messages.forEach(message -> System.out.println(player.getName() + " was told: " + message));
        world.happenings.forEach(happening -> System.out.println("The world recorded: " + happening));
    }
}
