package com.tencent.msdk.api;

/**
 * A group request result, handed to WGGroupObserver by the native core.
 */
public class GroupRet {
}
