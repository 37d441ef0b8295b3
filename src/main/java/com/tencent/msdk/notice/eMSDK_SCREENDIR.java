package com.tencent.msdk.notice;

/**
 * Screen orientation of a web view or notice: follow the sensor, portrait or landscape.
 */
public enum eMSDK_SCREENDIR {
    eMSDK_SCREENDIR_SENSOR(0),
    eMSDK_SCREENDIR_PORTRAIT(1),
    eMSDK_SCREENDIR_LANDSCAPE(2);

    private final int value;

    private eMSDK_SCREENDIR(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
