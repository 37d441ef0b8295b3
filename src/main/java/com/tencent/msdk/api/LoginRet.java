package com.tencent.msdk.api;

/**
 * A login record, filled by the native core (WGGetLoginRecord).
 */
public class LoginRet {
}
