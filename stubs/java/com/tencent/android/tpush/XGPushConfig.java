/*
 * Stand-in for the push SDK's XGPushConfig (not served by any registry): keeps the debug flag.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private static volatile boolean debug = false;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
