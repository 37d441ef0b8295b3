/*
 * Logs each connectivity broadcast. It asks ConnectivityManager for the active network and logs
 * its type name when connected, or that there is no connection. The activity given at construction
 * is only stored and handed back.
 */
package com.tencent.msdk.framework.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.msdk.framework.mlog.MLog;

/**
 * Logs connectivity changes. MSDKJniHelper registers it on one activity and unregisters it only
 * for that same activity, which getRegisterActivity gives.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Final, so the activity returned for unregistering is always the one given at construction.
     */
    private final Activity registerActivity;

    public NetworkChangeReceiver(Activity registerActivity) {
        this.registerActivity = registerActivity;
    }

    public Activity getRegisterActivity() {
        return registerActivity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case falls into
        // the not-connected log.
        if (info != null && info.isConnected()) {
            MLog.i("network changed, connected: " + info.getTypeName());
        } else {
            MLog.i("network changed, not connected");
        }
    }
}
