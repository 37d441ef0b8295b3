package com.tencent.msdk.framework;

import android.app.Activity;

import com.tencent.msdk.framework.mlog.MLog;

/**
 * Follows the lifecycle of the game's activity for the SDK; MSDKInterfaceImpl calls it from
 * onResume and onPause.
 */
public class CocosAdapter {

    private final Activity activity;

    public CocosAdapter(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        MLog.i("onResume " + activity);
    }

    public void onPause() {
        MLog.i("onPause " + activity);
    }
}
