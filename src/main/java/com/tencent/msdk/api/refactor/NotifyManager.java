/*
 * Holds the observers in static fields, so one set is shared by the whole process and outlives any
 * activity. Setters store what they get without a null check or locking, so passing null empties a
 * slot. Each getter returns null until its setter has run.
 */
package com.tencent.msdk.api.refactor;

import com.tencent.msdk.api.WGGroupObserver;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WGRealNameAuthObserver;
import com.tencent.msdk.api.WGWebviewObserver;
import com.tencent.msdk.myapp.autoupdate.WGSaveUpdateObserver;

/**
 * Keeps the game's observers, one of each kind; a later setter call replaces the earlier observer.
 */
public class NotifyManager {

    /**
     * Each observer stays referenced here until it is replaced or set to null.
     */
    private static WGPlatformObserver platformObserver;
    private static WGRealNameAuthObserver realNameAuthObserver;
    private static WGWebviewObserver webviewObserver;
    private static WGGroupObserver groupObserver;
    private static WGSaveUpdateObserver saveUpdateObserver;

    public static void setPlatformObserver(WGPlatformObserver observer) {
        platformObserver = observer;
    }

    public static WGPlatformObserver getPlatformObserver() {
        return platformObserver;
    }

    public static void setRealNameAuthObserver(WGRealNameAuthObserver observer) {
        realNameAuthObserver = observer;
    }

    public static WGRealNameAuthObserver getRealNameAuthObserver() {
        return realNameAuthObserver;
    }

    public static void setWebviewObserver(WGWebviewObserver observer) {
        webviewObserver = observer;
    }

    public static WGWebviewObserver getWebviewObserver() {
        return webviewObserver;
    }

    public static void setGroupObserver(WGGroupObserver observer) {
        groupObserver = observer;
    }

    public static WGGroupObserver getGroupObserver() {
        return groupObserver;
    }

    public static void setSaveUpdateObserver(WGSaveUpdateObserver observer) {
        saveUpdateObserver = observer;
    }

    /**
     * Null when no update observer has been set, so callers must check for it.
     */
    public static WGSaveUpdateObserver getSaveUpdateObserver() {
        return saveUpdateObserver;
    }
}
