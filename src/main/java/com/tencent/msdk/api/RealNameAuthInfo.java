package com.tencent.msdk.api;

/**
 * The real-name details the game passes to WGRealNameAuth; read by the native core.
 */
public class RealNameAuthInfo {
}
