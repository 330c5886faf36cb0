// Stand-in for the game server (stubs/): one world, a plugin manager and a scheduler. It starts the
// plug-in on the class path as a server does, and the host steps its time by ticks.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface that the game implements, and this class adds enablePlugin and
 * tick, which that interface lacks, and has a single world.
 */
public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final CraftWorld world = new CraftWorld(this);

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    /**
     * Makes plugins/ in the working folder, reads plugin.yml, creates its main class, hands it this
     * server and enables it.
     */
    public JavaPlugin enablePlugin() throws IOException, ReflectiveOperationException
    {
        new File("plugins").mkdir();
        // plugin.yml holds flat "key: value" lines, which Properties reads as they are.
        Properties description = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml"))
        {
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(this);
        plugin.onEnable();
        return plugin;
    }

    /** Steps time by one tick: entities move, then the tasks that are due run. */
    public void tick()
    {
        world.tick();
        scheduler.tick();
    }
}
