// Stand-in for Bukkit 1.8.8's org.bukkit.scheduler.BukkitRunnable (the members that are called).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
        taskId = task.getTaskId();
        return task;
    }

    public synchronized void cancel() {
        // Before scheduling this passes -1; Bukkit throws IllegalStateException instead.
        Bukkit.getScheduler().cancelTask(taskId);
    }
}
