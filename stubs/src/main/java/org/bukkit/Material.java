// Stand-in for the game server's API (stubs/): the item and block types that the plug-in and its
// default config name.
package org.bukkit;

public enum Material
{
    /**
     * Only these ten of Bukkit's many materials exist here.
     */
    AIR(0), STONE(1), WOOL(35), TNT(46), BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265), STICK(280), SULPHUR(289);

    private final int id;

    Material(int id) { this.id = id; }

    public int getId() { return id; }

    /** The material with this id, or null when there is none. */
    public static Material getMaterial(int id)
    {
        for (Material material : values())
            if (material.id == id)
                return material;
        return null;
    }
}
