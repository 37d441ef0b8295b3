package com.tencent.msdk.framework.task;

import com.tencent.msdk.framework.mlog.MLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The SDK's periodic timer, running while the game is in the foreground: MSDKInterfaceImpl starts
 * it in onResume and stops it in onPause. Each period is logged.
 */
public class TaskManager {

    private static final TaskManager instance = new TaskManager(60 * 1000);

    private final long periodMs;
    private Timer timer;

    protected TaskManager(long periodMs) {
        this.periodMs = periodMs;
    }

    public static TaskManager getInstance() {
        return instance;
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
                MLog.d(getClass().getSimpleName() + " tick");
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
