package com.tencent.msdk.api;

/**
 * The game's observer for login, share and wake-up results; kept by NotifyManager.
 */
public interface WGPlatformObserver {
}
