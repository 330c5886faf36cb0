// Stand-in for the game server's internals (stubs/): the server's world, with its internal handle.
package org.bukkit.craftbukkit;

import org.bukkit.Server;
import org.bukkit.World;

public class CraftWorld extends World
{
    private final net.minecraft.server.World handle = new net.minecraft.server.World();

    public CraftWorld(Server server) { super(server); }

    public net.minecraft.server.World getHandle() { return handle; }
}
