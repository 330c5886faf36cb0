// Stand-in for the game server's API (stubs/): keeps listeners by event type and hands each event
// to those of its type, in the order they were registered; priorities are not used here.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin)
    {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
    }

    public void callEvent(Event event)
    {
        // A listener's exception ends the loop here; Bukkit logs it and goes on.
        for (Listener listener : listeners.getOrDefault(event.getType(), List.of()))
            event.callOn(listener);
    }
}
