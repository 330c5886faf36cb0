// Stand-in for the game server's API (stubs/): a world that keeps block types (air where none was
// set) and its entities, and records each effect, explosion, lightning strike and dropped item
// instead of rendering it, so that a run can print them and a test can read them.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public abstract class World
{
    /** One thing the world was asked to do: what, where, and its detail (power, item, data). */
    public record Happening(String what, Location at, Object detail) {}

    private final Server server;
    private final Map<List<Integer>, Integer> blockTypes = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Happening> happenings = new ArrayList<>();

    protected World(Server server) { this.server = server; }

    public Server getServer() { return server; }

    public Block getBlockAt(Location location)
    {
        return new Block(blockTypes, List.of(location.getBlockX(), location.getBlockY(), location.getBlockZ()));
    }

    public void playEffect(Location location, Effect effect, int data) { happenings.add(new Happening(effect.name(), location, data)); }

    public void createExplosion(Location location, float power) { happenings.add(new Happening("explosion", location, power)); }

    /**
     * Bukkit's strikeLightning returns the LightningStrike it makes, whereas this records it and
     * returns nothing.
     */
    public void strikeLightning(Location location) { happenings.add(new Happening("lightning", location, null)); }

    /**
     * Bukkit's dropItem returns the new Item entity, whereas this adds no entity and returns
     * nothing.
     */
    public void dropItem(Location location, ItemStack item) { happenings.add(new Happening("drop", location, item)); }

    /** Moves every entity on by one tick. */
    public void tick()
    {
        for (Entity entity : new ArrayList<>(entities))
            entity.tick();
    }
}
