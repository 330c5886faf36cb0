// Stand-in for the game server's internals (stubs/): keeps each block's light level, 0 where none
// was set.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World
{
    private final Map<List<Integer>, Integer> lightLevels = new HashMap<>();

    public int getLightLevel(int x, int y, int z) { return lightLevels.getOrDefault(List.of(x, y, z), 0); }

    /** Sets the light of the given kind at a block. */
    public void b(EnumSkyBlock kind, int x, int y, int z, int level) { lightLevels.put(List.of(x, y, z), level); }
}
