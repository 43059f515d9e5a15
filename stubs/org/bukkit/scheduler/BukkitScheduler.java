// Stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private long now;
    private ArrayList<Long> due = new ArrayList<Long>();
    private ArrayList<Runnable> tasks = new ArrayList<Runnable>();

    /**
     * Returns no task id, unlike Bukkit, which returns an int.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        due.add(now + delay);
        tasks.add(task);
    }

    public void tick() {
        now++;
        for (int i = 0; i < tasks.size(); i++) {
            if (due.get(i) <= now) {
                due.remove(i);
                tasks.remove(i--).run();
            }
        }
    }

    public boolean hasTasks() { return !tasks.isEmpty(); }
}
