// Stand-in for the game server's API (stubs/): one block of a world, by its position.
package org.bukkit.block;

import java.util.List;
import java.util.Map;

/**
 * Bukkit's Block is an interface, whereas this class edits the world's map directly.
 */
public class Block
{
    private final Map<List<Integer>, Integer> types;
    private final List<Integer> position;

    public Block(Map<List<Integer>, Integer> types, List<Integer> position)
    {
        this.types = types;
        this.position = position;
    }

    /** The block's type id, 0 (air) where none was set. */
    public int getTypeId() { return types.getOrDefault(position, 0); }

    public boolean setTypeId(int type)
    {
        types.put(position, type);
        return true;
    }
}
