package com.tencent.msdk.tools;

import android.util.Log;

/**
 * Logs straight to the Android log under the SDK's tag, without the native core.
 */
public class Logger {

    private static final String TAG = "MSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
