package com.tencent.msdk.api;

/**
 * The game's observer for web view events; kept by NotifyManager.
 */
public interface WGWebviewObserver {
}
