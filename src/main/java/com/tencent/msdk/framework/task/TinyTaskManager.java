package com.tencent.msdk.framework.task;

/**
 * A TaskManager with a short period, for small tasks that must run often.
 */
public class TinyTaskManager extends TaskManager {

    private static final TinyTaskManager instance = new TinyTaskManager();

    private TinyTaskManager() {
        super(5 * 1000);
    }

    public static TinyTaskManager getInstance() {
        return instance;
    }
}
