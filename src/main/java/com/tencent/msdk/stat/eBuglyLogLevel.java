package com.tencent.msdk.stat;

/**
 * Levels of a WGBuglyLog line, from verbose to error as in MLog.
 */
public enum eBuglyLogLevel {
    eBuglyLogLevel_V(0),
    eBuglyLogLevel_D(1),
    eBuglyLogLevel_I(2),
    eBuglyLogLevel_W(3),
    eBuglyLogLevel_E(4);

    private final int value;

    private eBuglyLogLevel(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
