/*
 * Detects landing by comparing each tracked arrow's position with the one stored at the previous
 * run, using the arrows and arrowEffects that the listeners fill. A moving arrow gets its
 * in-flight effect on every run. An arrow whose position repeats is taken out of arrows and
 * arrowEffects and handed to onBlockContact with its type.
 */
package me.jalmebex.ea;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;

/**
 * ea runs this every 5 ticks, off the main thread: each tracked arrow still flying gets its
 * in-flight effect, and one that has landed gets its ground effect once and is no longer tracked.
 */
public class ArrowEffectApplier implements Runnable
{
    ea plugin;
    // The listeners add and remove arrows while run iterates, so these are concurrent.
    public Set<Arrow> arrows = ConcurrentHashMap.newKeySet();
    public Map<Arrow,Integer> arrowEffects = new ConcurrentHashMap<Arrow,Integer>();
    /**
     * Where each arrow was at the last run. An arrow found there again has stopped moving, so it
     * has landed.
     */
    Map<Arrow,Location> lastLocations = new ConcurrentHashMap<Arrow,Location>();

    public ArrowEffectApplier(ea instance)
    {
        plugin = instance;
    }

    public void run()
    {
        // Forgets arrows that landed or hit an entity since the last run.
        lastLocations.keySet().retainAll(arrows);
        for(Arrow arrow : arrows)
        {
            Location location = arrow.getLocation();
            // put returns the earlier position, which is null on an arrow's first run, so a new
            // arrow always counts as flying on that run.
            if(location.equals(lastLocations.put(arrow,location)))
            {
                // remove is false when a hit on an entity took the arrow meanwhile, so it gets one
                // effect only.
                if(arrows.remove(arrow))
                    plugin.playerlistener.arrowTypes.onBlockContact(arrow,arrowEffects.remove(arrow));
            }
            else
            {
                plugin.playerlistener.arrowTypes.inFlightEffect(arrow,arrowEffects.get(arrow));
            }
        }
    }
}
