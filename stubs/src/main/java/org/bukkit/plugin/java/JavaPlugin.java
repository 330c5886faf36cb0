// Stand-in for the game server's API (stubs/): a plug-in, which the server hands itself before
// enabling it.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin
{
    private Server server;

    public final void initialize(Server server) { this.server = server; }

    public Server getServer() { return server; }

    public abstract void onEnable();
}
