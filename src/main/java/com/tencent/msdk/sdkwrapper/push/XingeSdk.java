/*
 * Keeps the push configuration from init in a process-wide singleton and sets up the push library
 * lazily. init only stores the application context, the app ids and the test flag. initXG runs on
 * the first device or user registration and sets mIsInitXG. The tag, local-notification add and
 * clear methods require that flag and otherwise refuse with a log. A successful user binding also
 * switches the platform tag, and local messages are copied field by field into the library's own
 * message type.
 */
package com.tencent.msdk.sdkwrapper.push;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPush4Msdk;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.Logger;
import com.tencent.msdk.tools.T;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class XingeSdk {

    private volatile static XingeSdk instance = null;

    private Context mAppContext;
    private String mQqAppId;
    private String mWxAppId = "";

    /**
     * Set by init; when true, initXG turns on the library's debug mode.
     */
    private boolean mIsTestEnv;
    /**
     * Cleared by disableInitXG and set only at the end of a successful initXG, so a failed setup
     * is tried again on the next registration.
     */
    private boolean mIsInitXG = false;

    private static final String DEFAULT_XG_PUSH_SERVER = "203.0.113.10";
    private static final int DEFAULT_XG_PUSH_PORT = 8080;

    public static XingeSdk getInstance() {
        if (instance == null) {
            synchronized (XingeSdk.class) {
                if (instance == null) {
                    instance = new XingeSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any registration, because initXG reads mAppContext and mQqAppId. The
     * application context is kept instead of the passed context, so the caller's activity is not
     * held.
     */
    public void init(Context ctx, String qqAppId, String wxAppId, boolean isTestEnv) {
        mIsTestEnv = isTestEnv;
        mAppContext = ctx.getApplicationContext();
        mQqAppId = qqAppId;
        mWxAppId = wxAppId;
    }
    
    public void disableInitXG() {
        mIsInitXG = false;
    }

    private void initXG() {
        if (mIsInitXG) {
            MLog.i("initXG have finished, no need again.");
            return;
        }

        // The debug server is first reset to a null host with the default port. A configured entry
        // below then replaces this, and an absent or malformed entry leaves the reset in place.
        XGPush4Msdk.setDebugServerInfo(mAppContext, null, DEFAULT_XG_PUSH_PORT);
        if (mIsTestEnv) {
            XGPushConfig.enableDebug(mAppContext, true);
        }
        
        // 允许开发者写入debug信息信鸽服务器地址和端口
        String xgPushInfo = ConfigManager.readValueByKey(mAppContext, ConfigManager.configFileName,
                "XG_PUSH_SERVER");
        if (!T.ckIsEmpty(xgPushInfo)) {
            // Only a value that splits into exactly two parts is used. "host:9000" sets both.
            // "host:" gives one part, because split drops trailing empty strings, and "a:b:c"
            // gives three; both of these fall to the else branch.
            String[] result = xgPushInfo.split(":");

            if (result != null && result.length == 2) {
                // 有设置
                String serverStr = result[0];
                String portStr = result[1];

                int serverPort = DEFAULT_XG_PUSH_PORT;
                if (!T.ckIsEmpty(portStr)) {
                    try {
                        // A port that does not parse, such as "90a", keeps DEFAULT_XG_PUSH_PORT.
                        serverPort = Integer.parseInt(portStr);
                    } catch (NumberFormatException e) {
                        Logger.e("xgPort can't revert to Integer, it's value:" + serverPort);
                    }
                }

                // 允许不配置地址，但必须配置端口
                if (T.ckIsEmpty(serverStr)) {
                    serverStr = DEFAULT_XG_PUSH_SERVER;
                }

                MLog.i("xgpush server:" + serverStr + ", port:" + serverPort);
                XGPush4Msdk.setDebugServerInfo(mAppContext, serverStr, serverPort);

            } else {
                MLog.i("xgpush are using xianwang environment");
            }

        } else {
            MLog.i("xgpush are using xianwang environment");
        }

        long qqAppId = 0;
        try {
            // A non-numeric or null app id leaves qqAppId at 0, and setup goes on with that value.
            qqAppId = Long.parseLong(mQqAppId);
        } catch (NumberFormatException e) {
            MLog.e("qqAppId can't revert to Long, it's value:" + qqAppId);
        }
        MLog.i("register init xgId:" + qqAppId);
        try {
            XGPush4Msdk.setQQAppId(mAppContext, qqAppId);
            XGPush4Msdk.setQQAppKey(mAppContext, "");

            // Reached only if both setters return normally. An exception leaves the flag false, so
            // the next registration repeats setup.
            mIsInitXG = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float getPushVersion() {
        return 3.1f;
    }

    public void registerAppPush() {
        MLog.i("registerAppPush");
        
        registerXGDeviceWhenInit();
    }

    /**
     * 注册设备
     */
    private void registerXGDeviceWhenInit() {

        MLog.i("register device for xgpush");
        initXG();
        // initXG is called first on every registration. Its flag check makes later calls skip
        // setup, and registration goes ahead even when setup failed.
        XGPush4Msdk.registerPush(mAppContext, null, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                MLog.i("register device success, token:" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                MLog.w("register device failed, errCode:" + errCode + ", msg:" + msg);
            }
        });

    }

    /**
     * 在xgpush中注册用户，并按平台设置标签
     */
    private void bindXGUser(final int platform, String openid) {
        MLog.i("register user bind for xgpush, openid:" + openid);
        initXG();
        // Unlike device registration, openid is passed as the account here. platform is final
        // because the anonymous callback reads it.
        XGPush4Msdk.registerPush(mAppContext, openid, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                MLog.i("register user success, token:" + data);

                // After a success the device carries only the tag of the login platform: "WX" for
                // ePlatform_Weixin and "QQ" for ePlatform_QQ. Any other platform value leaves both
                // tags untouched.
                if (platform == EPlatform.ePlatform_Weixin.val()) {
                    XGPush4Msdk.deleteTag(mAppContext, "QQ");
                    XGPush4Msdk.setTag(mAppContext, "WX");
                } else if (platform == EPlatform.ePlatform_QQ.val()) {
                    XGPush4Msdk.deleteTag(mAppContext, "WX");
                    XGPush4Msdk.setTag(mAppContext, "QQ");
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                MLog.w("register user failed, errCode:" + errCode + ", msg:" + msg);
            }
        });
    }

    /**
     * 在xgpush中注册
     * 
     * @param flag
     *            0或2005(非定时刷新)时绑定用户
     */
    public void registerAppUserPush(int flag, int platform, String openid, boolean isTimerRefresh) {
        MLog.i("registerAppUserPush openid:" + openid + ", isTimerRefresh:" + isTimerRefresh);
        // Flag 0 binds whatever isTimerRefresh is. Flag 2005 binds only when isTimerRefresh is
        // false. Any other flag does nothing.
        if ((flag == 0) || ((flag == 2005) && !isTimerRefresh)) {
            bindXGUser(platform, openid);
        }
    }

    public void cancelXGPush() {
        MLog.i("cancel xg push");
        // Checks only that init has run, not mIsInitXG, and passes no callback, so the outcome is
        // not seen here.
        if (mAppContext != null) {
            XGPush4Msdk.unregisterPush(mAppContext, null);
        }
    }

    /**
     * 清理本地推送
     */
    public void clearLocalNotifications() {
        if(mIsInitXG) {
            XGPushManager.clearLocalNotifications(mAppContext);
        } else {
            MLog.i("push closed");
        }
    }

    public long addLocalNotification(LocalMessage nativeMsg) {
        MLog.i("addLocalNotification");
        // Returns 0 when setup has not succeeded or nativeMsg is null; otherwise the id comes from
        // the library.
        long notificationId = 0;
        if(!mIsInitXG) {
            MLog.i("push closed");
            return notificationId;
        }
        
        if (nativeMsg != null) {
            MLog.i("addLocalNotification:"+nativeMsg.toString());
            XGLocalMessage msg = new XGLocalMessage();

            // -1 for numbers and null or empty for strings mean unset. Such fields are skipped,
            // and the XGLocalMessage keeps its own default for them.
            if (nativeMsg.getType() != -1) {
                msg.setType(nativeMsg.getType());
            }

            if (!TextUtils.isEmpty(nativeMsg.getTitle())) {
                msg.setTitle(nativeMsg.getTitle());
            }

            if (!TextUtils.isEmpty(nativeMsg.getContent())) {
                msg.setContent(nativeMsg.getContent());
            }

            if (!TextUtils.isEmpty(nativeMsg.getDate())) {
                msg.setDate(nativeMsg.getDate());
            }

            if (!TextUtils.isEmpty(nativeMsg.getHour())) {
                msg.setHour(nativeMsg.getHour());
            }

            if (!TextUtils.isEmpty(nativeMsg.getMin())) {
                msg.setMin(nativeMsg.getMin());
            }

            if (!TextUtils.isEmpty(nativeMsg.getIntent())) {
                msg.setIntent(nativeMsg.getIntent());
            }

            if (!TextUtils.isEmpty(nativeMsg.getUrl())) {
                msg.setUrl(nativeMsg.getUrl());
            }

            if (!TextUtils.isEmpty(nativeMsg.getActivity())) {
                msg.setActivity(nativeMsg.getActivity());
            }

            if (nativeMsg.getAction_type() != -1) {
                msg.setAction_type(nativeMsg.getAction_type());
            }

            if (nativeMsg.getBuilderId() != -1) {
                msg.setBuilderId(nativeMsg.getBuilderId());
            }

            if (!TextUtils.isEmpty(nativeMsg.getCustom_content())) {
                // custom_content must be a JSON object. Text that fails to parse makes jsonToMap
                // return null, and the message is then sent without custom content.
                HashMap<String, String> customMap = jsonToMap(nativeMsg.getCustom_content());
                if (null != customMap) {
                    msg.setCustomContent(customMap);
                }
            }

            if (!TextUtils.isEmpty(nativeMsg.getIcon_res())) {
                msg.setIcon_res(nativeMsg.getIcon_res());
            }

            if (nativeMsg.getIcon_type() != -1) {
                msg.setIcon_type(nativeMsg.getIcon_type());
            }

            if (nativeMsg.getLights() != -1) {
                msg.setLights(nativeMsg.getLights());
            }

            if (!TextUtils.isEmpty(nativeMsg.getPackageDownloadUrl())) {
                msg.setPackageDownloadUrl(nativeMsg.getPackageDownloadUrl());
            }

            if (!TextUtils.isEmpty(nativeMsg.getPackageName())) {
                msg.setPackageName(nativeMsg.getPackageName());
            }

            if (nativeMsg.getRing() != -1) {
                msg.setRing(nativeMsg.getRing());
            }

            if (!TextUtils.isEmpty(nativeMsg.getRing_raw())) {
                msg.setRing_raw(nativeMsg.getRing_raw());
            }

            if (!TextUtils.isEmpty(nativeMsg.getSmall_icon())) {
                msg.setSmall_icon(nativeMsg.getSmall_icon());
            }

            if (nativeMsg.getStyle_id() != -1) {
                msg.setStyle_id(nativeMsg.getStyle_id());
            }

            if (nativeMsg.getVibrate() != -1) {
                msg.setVibrate(nativeMsg.getVibrate());
            }
            
            notificationId = XGPush4Msdk.addLocalNotification(mAppContext, msg);
            Logger.d("addLocalNotification sucssee:" + notificationId);
        }

        return notificationId;
    }

    /**
     * Flattens the top level of a JSON object into string pairs. optString gives numbers as text
     * and nested objects or arrays as their JSON text, so {"a":1} maps a to "1".
     */
    private HashMap<String, String> jsonToMap(String customContent) {

        try {
            JSONObject obj = new JSONObject(customContent);

            @SuppressWarnings("unchecked")
            Iterator<String> iterator = obj.keys();

            if (null != iterator) {
                HashMap<String, String> map = new HashMap<String, String>();

                while (iterator.hasNext()) {
                    String name = iterator.next();
                    String value = obj.optString(name);
                    map.put(name, value);
                }

                return map;
            }
        } catch (JSONException e) {
            // A parse error is printed and reported as null rather than as an empty map, and
            // addLocalNotification checks for that null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Called through MSDKPushUtil.SetPushTag. The tag is not checked here, so a null or empty tag
     * is passed on to the library as given.
     */
    public void setTag(String tag) {
        MLog.i("push setTag:"+tag);
        if(!mIsInitXG) {
            MLog.i("push closed");
            return;
        }
        XGPush4Msdk.setTag(mAppContext, tag);
    }

    public void deleteTag(String tag) {
        MLog.i("push deleteTag:"+tag);
        if(!mIsInitXG) {
            MLog.i("push closed");
            return;
        }
        XGPush4Msdk.deleteTag(mAppContext, tag);
    }

}
