// Stand-in for the game server's internals (stubs/): the kinds of light; this world keeps block
// light only.
package net.minecraft.server;

public enum EnumSkyBlock
{
    /**
     * The game's enum also has SKY.
     */
    BLOCK
}
