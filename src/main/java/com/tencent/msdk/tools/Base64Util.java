package com.tencent.msdk.tools;

/**
 * Base64 on one line, for data sent in JSON.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
