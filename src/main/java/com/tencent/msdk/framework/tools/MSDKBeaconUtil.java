/*
 * Wraps the Beacon UserAction statistics library: it sets up the library with app, user and
 * channel data, reports events from either a map or a JSON string, and obtains the device QIMEI as
 * the matId. reqMatid first checks the value stored through SettingDBHelper, so once a QIMEI has
 * been saved every later request is answered from storage. The JSON overload of reportEvent turns
 * its input into a map and hands it to the map overload, which makes the actual report.
 */
package com.tencent.msdk.framework.tools;

import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.T;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MSDKBeaconUtil {

    /**
     * Polling window for the first QIMEI lookup, in milliseconds (10 seconds).
     */
    private static long sMatIdTimeOut = 10L * 1000L;

    /**
     * Set to false by the first uncached reqMatid, so only that call starts the polling thread;
     * later uncached calls query once, synchronously.
     */
    private static boolean firstGetQIMEI = true;

    public interface MatIdCallback {

        public void onSuccess(String result);

        public void onTimeout();
    }

    public static void reqMatid(final MatIdCallback callback) {
        final String matId = SettingDBHelper.get("matId");

        if (!T.ckIsEmpty(matId)) {
            callback.onSuccess(matId);
            return;
        }
        if(firstGetQIMEI) {
            firstGetQIMEI = false;
            // Polls getQIMEI about once a second until the window closes, so roughly ten attempts;
            // the callback then runs on this background thread, not on the caller's thread.
            new Thread() {
                public void run() {
                    long startTime = System.currentTimeMillis();
                    while (System.currentTimeMillis() < startTime + sMatIdTimeOut) {
                        try {
                            String qimei = UserAction.getQIMEI();
                            if (T.ckIsEmpty(qimei)) {
                                Thread.sleep(1000);
                                continue;
                            }
                            MLog.i("Got QIMEI: " + qimei);
                            // 保存获取到的qimei
                            SettingDBHelper.save("matId", qimei);
                            callback.onSuccess(qimei);
                            return;
                        } catch (InterruptedException e) {
                            MLog.e(e);
                            return;
                        } catch (Exception e) {
                            MLog.e(e);
                            return;
                        }
                    }
                    MLog.w("Get QIMEI timeout(getQIMEI)!");
                    callback.onTimeout();
                }
            }.start();
        }else{
            // A single immediate query on the caller's thread; an empty result is reported through
            // onTimeout even though no waiting took place.
            String qimei = UserAction.getQIMEI();
            if (!T.ckIsEmpty(qimei)) {
                MLog.i("Get QIMEI: " + qimei);
                // 保存获取到的qimei
                SettingDBHelper.save("matId", qimei);
                callback.onSuccess(qimei);
            } else {
                MLog.w("Get QIMEI fail!");
                callback.onTimeout();
            }
        }
    }

    /**
     * The app key and log switch are set inside a try, so a failure there is only logged; version,
     * channel and user id are then set, all before initUserAction is called.
     */
    public static void initBeacon(String appid, String openId, String channelId) {
        MLog.i("Beacon init, appid:" + appid + " openId:" + openId + " channelId:" + channelId);
        try {
            UserAction.setAppKey(appid);
            
            boolean isLogEnabled = ConfigManager.needStatLog(MSDKEnv.getInstance().application);
            
            UserAction.setLogAble(isLogEnabled,false);
        } catch (Exception e) {
            MLog.e(e);
        }
        UserAction.setAPPVersion(MSDKEnv.getInstance().getAppVersion());
        UserAction.setChannelID(channelId);
        UserAction.setUserID(openId);
        UserAction.initUserAction(MSDKEnv.getInstance().application);
    }

    public static void setLoginStateToBeasonSDK(String openId) {
        MLog.i("Beacon set openid:" + openId);
        UserAction.setUserID(openId);
    }

    public static String getBeaconVersion() {
        return "";
    }

    /**
     * Reports first, then builds a string used only for logging; e.g. params {a=1} log as
     * params=a=1& with a trailing ampersand, and a null map logs an empty params part.
     */
    public static void reportEvent(boolean isOk, String event, Map<String, String> paramsMap,
            boolean isRealTime) {
        UserAction.onUserAction(event, isOk, 0L, -1L, paramsMap, isRealTime);
        StringBuilder sb = new StringBuilder();
        if (paramsMap != null) {
            Set<Map.Entry<String, String>> set = paramsMap.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        MLog.i("EventName=" + event + "&isok=" + isOk + "&params=" + sb.toString());
    }

    /**
     * Shorthand that reports the event as successful.
     */
    public static void reportEvent(String event, String params, boolean isRealTime) {
        reportEvent(true, event, params, isRealTime);
    }

    /**
     * Expects JSON like {"eventList":[{"key":"k","value":"v"}]}; an entry without key or value
     * uses an empty string for it, a repeated key keeps the last value, and JSON that lacks
     * eventList or fails to parse is logged and nothing is reported.
     */
    public static void reportEvent(boolean isOk, String event, String params, boolean isRealTime) {
        JSONObject paramsJson;
        try {
            paramsJson = new JSONObject(params);
            if (paramsJson != null) {
                if (paramsJson.has("eventList")) {
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    JSONArray paramsArray = paramsJson.getJSONArray("eventList");
                    for (int index = 0; index < paramsArray.length(); index++) {
                        JSONObject entry = paramsArray.getJSONObject(index);
                        String key = "";
                        String value = "";
                        if (entry.has("key"))
                            key = entry.getString("key");
                        if (entry.has("value"))
                            value = entry.getString("value");
                        paramsMap.put(key, value);
                    }
                    reportEvent(isOk, event, paramsMap, isRealTime);
                } else {
                    MLog.w("Json has not key of eventList");
                }
            } else {
                MLog.w("Get eventList json is null;");
            }
        } catch (JSONException e) {
            MLog.w("reportEvent failed!eventName:"+event+" paramsJsonStr:"+params);
        }
    }
}
