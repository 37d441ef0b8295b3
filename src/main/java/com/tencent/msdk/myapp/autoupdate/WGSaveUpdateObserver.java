package com.tencent.msdk.myapp.autoupdate;

/**
 * The game's observer for self-update results; kept by NotifyManager.
 */
public interface WGSaveUpdateObserver {
}
