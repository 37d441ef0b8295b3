/*
 * Static entry points that pass push requests to the XingeSdk singleton. AddLocalNotification
 * turns a JSON string into a LocalMessage before handing it over. InitPush works out a
 * test-environment flag from the configured API domain and stores the context and app ids.
 * XingeSdk needs these later, when RegisterAppPush or RegisterAppUserPush first sets up the push
 * library.
 */
package com.tencent.msdk.sdkwrapper.push;

import android.app.Activity;

import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.T;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKPushUtil {

    /**
     * 获取信鸽版本号
     */
    public static String getXgVersion() {
        // String.valueOf(3.1f) gives "3.1", the same number that XingeSdk.getPushVersion returns
        // as a float.
        return String.valueOf(3.1f);
    }

    /**
     * 添加本地推送
     * 
     * @param json 本地推送消息的JSON数据
     * @return 推送ID，失败时为0
     */
    public static long AddLocalNotification(String json) {
        // 0 is also the failure value: empty input, a JSON error and an uninitialised XingeSdk all
        // end with 0.
        long notificationId = 0;
        if (T.ckIsEmpty(json)) {
            MLog.i("msgData is null");
            return 0;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj != null) {

                LocalMessage msg = new LocalMessage();

                // getInt, getLong and getString throw JSONException when a key is absent, so all
                // twenty-two keys are required and one missing key makes the call return 0.
                // XingeSdk treats -1 and empty strings as unset, so those are the values to pass
                // for fields that should keep the library defaults.
                msg.setType(jsonObj.getInt("type"));
                msg.setAction_type(jsonObj.getInt("action_type"));
                msg.setIcon_type(jsonObj.getInt("icon_type"));
                msg.setLights(jsonObj.getInt("lights"));
                msg.setRing(jsonObj.getInt("ring"));
                msg.setVibrate(jsonObj.getInt("vibrate"));
                msg.setStyle_id(jsonObj.getInt("style_id"));

                msg.setBuilderId(jsonObj.getLong("builderId"));

                msg.setContent(jsonObj.getString("content"));
                msg.setCustom_content(jsonObj.getString("custom_content"));
                msg.setActivity(jsonObj.getString("activity"));
                msg.setPackageDownloadUrl(jsonObj.getString("packageDownloadUrl"));
                msg.setIcon_res(jsonObj.getString("icon_res"));
                msg.setPackageName(jsonObj.getString("packageName"));

                msg.setDate(jsonObj.getString("date"));
                msg.setHour(jsonObj.getString("hour"));

                msg.setIntent(jsonObj.getString("intent"));

                msg.setMin(jsonObj.getString("min"));
                msg.setTitle(jsonObj.getString("title"));
                msg.setUrl(jsonObj.getString("url"));
                msg.setRing_raw(jsonObj.getString("ring_raw"));
                msg.setSmall_icon(jsonObj.getString("small_icon"));

                notificationId = XingeSdk.getInstance().addLocalNotification(msg);
            }
        } catch (JSONException e) {
            MLog.w("add AddLocalNotification push data failed!msgData:" + json);
        }

        return notificationId;
    }

    /**
     * 清理本地推送
     */
    public static void ClearLocalNotifications() {
        XingeSdk.getInstance().clearLocalNotifications();
    }

    /**
     * 设置信鸽标签
     */
    public static void SetPushTag(String tag) {
        XingeSdk.getInstance().setTag(tag);
    }

    /**
     * 删除信鸽标签
     */
    public static void DeletePushTag(String tag) {
        XingeSdk.getInstance().deleteTag(tag);
    }

    /**
     * 在xgpush中注册
     * 
     * @param flag
     *            0或2005时绑定用户
     */
    public static void RegisterAppUserPush(int flag, int platform, String openid) {
        // isTimerRefresh is fixed at false here, so flag 2005 binds the user just as flag 0 does.
        XingeSdk.getInstance().registerAppUserPush(flag, platform, openid, false);
    }

    /**
     * init push for xinge
     */
    public static void InitPush(Activity activity, MsdkBaseInfo baseInfo) {
        boolean isTestEnv = false;
        String originDomain = ConfigManager.getApiDomain(activity);
        originDomain = originDomain.trim();
        // A domain containing "test" or "dev" anywhere marks a test environment, which turns on
        // the push library's debug mode once initXG runs.
        if (originDomain.contains("test") || originDomain.contains("dev")) {
            isTestEnv = true;
        }
        
        XingeSdk.getInstance().init(activity, baseInfo.qqAppId, baseInfo.wxAppId, isTestEnv);
    }

    public static void UninitPush() {
        // Only clears the initialised flag; nothing is unregistered. The next registration runs
        // initXG again, and tag and local-notification calls are refused until it does.
        XingeSdk.getInstance().disableInitXG();
    }

    /**
     * 开启推送服务
     */
    public static void RegisterAppPush() {
        MLog.i("RegisterAppPush");
        XingeSdk.getInstance().registerAppPush();
    }
}
