// Stand-in of Bukkit's BukkitScheduler (the Minecraft server API): tasks run on the main thread when
// the stand-in server runs forward to their tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private long currentTick;
    private final List<Task> tasks = new ArrayList<>();

    private static final class Task {
        final Runnable runnable;
        final long period;
        long nextTick;

        Task(Runnable runnable, long nextTick, long period) {
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, -1); }

    /** Runs the task after the delay, then every period ticks; a delay under one tick runs it next tick. */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(1, delay), period == 0 ? 1 : period));
    }

    /** Runs the server forward, one tick at a time, running each task that is due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextTick > currentTick) continue;
                if (task.period > 0) task.nextTick += task.period;
                else tasks.remove(task);
                task.runnable.run();
            }
        }
    }
}
