package com.tencent.msdk.framework.task;

import com.tencent.msdk.framework.mlog.MLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the SDK's periodic tasks on a timer thread while the game is in the foreground:
 * MSDKInterfaceImpl starts the timer in onResume and stops it in onPause. Each added task runs
 * once per period for as long as the timer runs.
 */
public class TaskManager {

    private static final TaskManager instance = new TaskManager(60 * 1000);

    private final long periodMs;
    private final List<Runnable> tasks = new CopyOnWriteArrayList<Runnable>();
    private Timer timer;

    protected TaskManager(long periodMs) {
        this.periodMs = periodMs;
    }

    public static TaskManager getInstance() {
        return instance;
    }

    public void addTask(Runnable task) {
        tasks.add(task);
    }

    /**
     * Starts the timer; the first run is one period later. Does nothing while it runs already.
     */
    public synchronized void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer(getClass().getSimpleName(), true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (Runnable task : tasks) {
                    try {
                        task.run();
                    } catch (Exception e) {
                        // One failing task must not cancel the timer for the others.
                        MLog.e(e);
                    }
                }
            }
        }, periodMs, periodMs);
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public synchronized boolean isRunning() {
        return timer != null;
    }
}
