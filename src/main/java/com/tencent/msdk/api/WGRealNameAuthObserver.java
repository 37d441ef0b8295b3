package com.tencent.msdk.api;

/**
 * The game's observer for real-name results; kept by NotifyManager.
 */
public interface WGRealNameAuthObserver {
}
