// Stand-in for the game server's API (stubs/): a player with a name, an op flag, the permissions
// it was given, an inventory and the messages it was sent. Players here face +x.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity
{
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public boolean op;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    public Player(World world, Location location, String name)
    {
        super(world, location);
        this.name = name;
    }

    public String getName() { return name; }

    public boolean isOp() { return op; }

    /**
     * Only exact strings in permissions count here, whereas Bukkit also grants permissions by
     * default, to ops among others, and through child permissions.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    public void sendMessage(String message) { messages.add(message); }

    /** Shoots an arrow from the player's eyes. */
    public Arrow shootArrow()
    {
        return new Arrow(world, new Location(world, location.x(), location.y() + 1.62, location.z()), 1.5, 0, 0);
    }
}
