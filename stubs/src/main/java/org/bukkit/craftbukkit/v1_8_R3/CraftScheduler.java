// Part of the stand-in server: the scheduler. Time moves only when the server ticks; a task due
// at a tick runs then.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final List<CraftTask> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public long getCurrentTick() {
        return currentTick;
    }

    private CraftTask schedule(Runnable runnable, long delay, long period) {
        CraftTask task = new CraftTask(nextId++, runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        // The plugin argument is ignored, so a null or disabled plugin schedules normally here,
        // where Bukkit throws.
        return schedule(task, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return schedule(task, 0, -1).getTaskId();
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period).getTaskId();
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }

    void tick() {
        currentTick++;
        for (CraftTask task : new ArrayList<>(tasks)) {
            if (task.nextRun > currentTick || !tasks.contains(task)) continue;
            // A period of 0 runs once and is dropped here, where Bukkit turns a period of 0 into 1
            // and repeats the task every tick.
            if (task.period > 0) task.nextRun += task.period;
            else tasks.remove(task);
            try {
                task.run();
            } catch (RuntimeException e) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " threw an exception", e);
            }
        }
    }

    /** A scheduled task is itself a Runnable that runs its task, as on a real server. */
    private final class CraftTask implements BukkitTask, Runnable {
        private final int id;
        private final Runnable runnable;
        private final long period;
        private long nextRun;

        private CraftTask(int id, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public void cancel() {
            cancelTask(id);
        }

        @Override
        public void run() {
            runnable.run();
        }
    }
}
