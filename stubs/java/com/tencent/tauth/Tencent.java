/*
 * Stand-in for the QQ open SDK's Tencent class (not served by any registry). The QQ app
 * (com.tencent.mobileqq) does the work: each call starts an intent for it carrying the call's
 * bundle, the app id and, for login, the scope. Login and share go through
 * startActivityForResult under the request codes that MSDKInterfaceImpl.onActivityResult routes;
 * their result comes back through onActivityResultData, so the listener passed to them is not
 * kept.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static final String ACTION_LOGIN = "com.tencent.tauth.action.LOGIN";
    private static final String ACTION_SHARE_TO_QQ = "com.tencent.tauth.action.SHARE_TO_QQ";
    private static final String ACTION_PUBLISH_TO_QZONE = "com.tencent.tauth.action.PUBLISH_TO_QZONE";
    private static final String ACTION_MAKE_FRIEND = "com.tencent.tauth.action.MAKE_FRIEND";
    private static final String ACTION_BIND_GROUP = "com.tencent.tauth.action.BIND_GROUP";
    private static final String ACTION_JOIN_GROUP = "com.tencent.tauth.action.JOIN_GROUP";

    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_SHARE_TO_QQ = 10103;
    private static final int REQUEST_PUBLISH_TO_QZONE = 10104;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private String expiresIn;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = qqIntent(ACTION_LOGIN, null);
        intent.putExtra("scope", scope);
        start(activity, intent, REQUEST_LOGIN);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        start(activity, qqIntent(ACTION_SHARE_TO_QQ, params), REQUEST_SHARE_TO_QQ);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        start(activity, qqIntent(ACTION_PUBLISH_TO_QZONE, params), REQUEST_PUBLISH_TO_QZONE);
    }

    public void makeFriend(Activity activity, Bundle params) {
        start(activity, qqIntent(ACTION_MAKE_FRIEND, params), -1);
    }

    public void bindQQGroup(Activity activity, Bundle params) {
        start(activity, qqIntent(ACTION_BIND_GROUP, params), -1);
    }

    public boolean joinQQGroup(Activity activity, String key) {
        Intent intent = qqIntent(ACTION_JOIN_GROUP, null);
        intent.putExtra("key", key);
        return start(activity, intent, -1);
    }

    /**
     * Turns the QQ app's result into one listener call: RESULT_CANCELED gives onCancel; no
     * result intent gives onError(-1); a non-zero int extra "error" gives onError with it and the
     * "error_description" extra; otherwise onComplete with the JSON of the "response" string extra
     * (onError(-4) when it is not JSON), or, without it, a JSON object of the extras. Returns
     * false only when there is no listener to answer.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        if (data == null) {
            listener.onError(new UiError(-1, "no result data", ""));
            return true;
        }
        int error = data.getIntExtra("error", 0);
        if (error != 0) {
            listener.onError(new UiError(error, data.getStringExtra("error_description"), ""));
            return true;
        }
        String response = data.getStringExtra("response");
        JSONObject json = new JSONObject();
        try {
            if (response != null) {
                json = new JSONObject(response);
            } else if (data.getExtras() != null) {
                Bundle extras = data.getExtras();
                for (String key : extras.keySet()) {
                    json.put(key, JSONObject.wrap(extras.get(key)));
                }
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "response is not json", response));
            return true;
        }
        listener.onComplete(json);
        return true;
    }

    private Intent qqIntent(String action, Bundle params) {
        Intent intent = new Intent(action);
        intent.setPackage(QQ_PACKAGE);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putExtra("appid", appId);
        return intent;
    }

    /** Starts the intent, for a result when requestCode is not negative; false when QQ is absent. */
    private static boolean start(Activity activity, Intent intent, int requestCode) {
        try {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
