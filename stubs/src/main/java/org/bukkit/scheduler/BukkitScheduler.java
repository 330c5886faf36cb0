// Stand-in for the game server's API (stubs/): keeps repeating tasks and runs those that are due
// each time the server steps a tick. "Async" tasks run on the stepping thread here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    private final List<Runnable> tasks = new ArrayList<>();
    /** For each task, the tick it runs next and its period. */
    private final List<long[]> times = new ArrayList<>();
    private long currentTick;

    public int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
    {
        tasks.add(task);
        times.add(new long[] {currentTick + delay, period});
        return tasks.size();
    }

    public void tick()
    {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++)
        {
            long[] time = times.get(i);
            if (time[0] <= currentTick)
            {
                time[0] = currentTick + time[1];
                tasks.get(i).run();
            }
        }
    }
}
