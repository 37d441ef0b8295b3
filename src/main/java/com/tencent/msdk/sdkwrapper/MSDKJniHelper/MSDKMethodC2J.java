package com.tencent.msdk.sdkwrapper.MSDKJniHelper;

import android.app.Activity;

import com.tencent.msdk.framework.mlog.MLog;

/**
 * The Java side that the native core calls back through; Initialized sets it up with the game's
 * activity.
 */
public class MSDKMethodC2J {

    private static Activity activity;

    public static void init(Activity gameActivity) {
        activity = gameActivity;
        MLog.i("c2j init with " + activity);
    }
}
