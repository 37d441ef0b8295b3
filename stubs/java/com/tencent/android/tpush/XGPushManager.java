/*
 * Stand-in for the push SDK's XGPushManager (not served by any registry): clears the local
 * notifications that XGPush4Msdk keeps.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    public static void clearLocalNotifications(Context context) {
        XGPush4Msdk.clearLocalNotifications();
    }
}
