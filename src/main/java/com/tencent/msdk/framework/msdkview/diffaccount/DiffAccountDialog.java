/*
 * Shows a two-button alert on the current activity and sends the player's pick to the native view
 * manager as a request event. The dialog is built and shown on the UI thread. Each button passes
 * its own request type to sendChoice. sendChoice logs it and sends it under the diff-account view
 * name.
 */
package com.tencent.msdk.framework.msdkview.diffaccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.framework.msdkview.ViewParams;

import org.json.JSONObject;

/**
 * Asks the player which account to keep when the game was launched with an account other than the
 * one logged in, and sends the choice to the native view manager.
 */
public class DiffAccountDialog {

    /**
     * The activity is read once, before posting, and the dialog is built on it. MSDKEnv's
     * currentActivity must be set, or runOnUiThread throws NullPointerException.
     */
    public void showDefaultDiffAccountAlert() {
        final Activity activity = MSDKEnv.getInstance().currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because the dialog is not cancelable, back and outside touches do not dismiss
                // it. It closes only through a button, and each button sends exactly one choice.
                new AlertDialog.Builder(activity)
                        .setTitle("Choose an account")
                        .setMessage("The game was launched with an account other than the one logged in. Which account do you want to use?")
                        .setCancelable(false)
                        .setPositiveButton("Launch account", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Keeping the launch account sends the switch-launch request type.
                                sendChoice(ViewParams.VIEW_DIFFACCOUNT_REQTYPE_SWITCH_LAUNCH);
                            }
                        })
                        .setNegativeButton("Logged-in account", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Keeping the logged-in account sends the switch-local request
                                // type.
                                sendChoice(ViewParams.VIEW_DIFFACCOUNT_REQTYPE_SWITCH_LOCAL);
                            }
                        })
                        .show();
            }
        });
    }

    private void sendChoice(String reqType) {
        MLog.i("DiffAccountDialog choice : " + reqType);
        // The body is always an empty JSON object, so the choice travels only as the request type.
        ViewManager.getInstance().sendReqEvent(ViewParams.VIEW_NAME_DIFFACCOUNT, reqType, new JSONObject());
    }
}
