package com.tencent.msdk.config;

import android.content.Context;

import com.tencent.msdk.framework.mlog.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings: key=value lines (java.util.Properties) in the assets file configFileName.
 * Each getter reads the file again and gives its default when the file or the key is missing or
 * the value does not parse. A switch is on only for the value "true" (any case).
 */
public class ConfigManager {

    public static String configFileName = "msdkconfig.ini";

    private static final String DEFAULT_API_DOMAIN = "https://msdk.example.com";
    private static final String DEFAULT_ENV = "release";
    private static final int DEFAULT_NOTICE_TIME = 10;

    /**
     * The trimmed value of key in the assets file fileName; "" when the file or the key is missing.
     */
    public static String readValueByKey(Context context, String fileName, String key) {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            properties.load(in);
        } catch (Exception e) {
            // A null context (no activity yet) or a missing file reads as an empty file.
            MLog.w("read " + fileName + " failed: " + e);
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    MLog.w(e);
                }
            }
        }
        return properties.getProperty(key, "").trim();
    }

    private static String readValue(Context context, String key) {
        return readValueByKey(context, configFileName, key);
    }

    private static boolean readSwitch(Context context, String key) {
        return "true".equalsIgnoreCase(readValue(context, key));
    }

    private static int readInt(Context context, String key, int defaultValue) {
        try {
            return Integer.parseInt(readValue(context, key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The SDK's server (MSDK_URL). A domain holding "test" or "dev" puts push in test mode.
     */
    public static String getApiDomain(Context context) {
        String domain = readValue(context, "MSDK_URL");
        return domain.length() == 0 ? DEFAULT_API_DOMAIN : domain;
    }

    /**
     * MSDK_ENV, the environment the native core runs against; "release" by default.
     */
    public static String getMSDKEnv(Context context) {
        String env = readValue(context, "MSDK_ENV");
        return env.length() == 0 ? DEFAULT_ENV : env;
    }

    /**
     * V2SIGNING_ENABLED: the package's channel is in its APK signing block rather than in its zip
     * comment.
     */
    public static boolean V2SigningEnabled(Context context) {
        return readSwitch(context, "V2SIGNING_ENABLED");
    }

    /**
     * STAT_LOG: the analytics SDK logs what it does.
     */
    public static Boolean needStatLog(Context context) {
        return readSwitch(context, "STAT_LOG");
    }

    /**
     * WX_EXTRA_SCOPE: WeChat scopes added to the login scope; "" for none.
     */
    public static String getWXScope(Context context) {
        return readValue(context, "WX_EXTRA_SCOPE");
    }

    /**
     * REAL_NAME_AUTH: 1 asks the player for real-name details, 0 does not.
     */
    public static int isRealNameAuth(Context context) {
        return readInt(context, "REAL_NAME_AUTH", 0);
    }

    public static boolean needNotice(Context context) {
        return readSwitch(context, "NEED_NOTICE");
    }

    /**
     * NOTICE_TIME: minutes between notice refreshes; 10 by default.
     */
    public static int getNoticeTime(Context context) {
        return readInt(context, "NOTICE_TIME", DEFAULT_NOTICE_TIME);
    }

    public static boolean needWXTokenRefresh(Context context) {
        return readSwitch(context, "WX_TOKEN_REFRESH");
    }

    public static boolean needPushRefactor(Context context) {
        return readSwitch(context, "NEED_PUSH");
    }

    public static boolean needBugly(Context context) {
        return readSwitch(context, "NEED_BUGLY");
    }

    public static boolean needAutoUpdate(Context context) {
        return readSwitch(context, "NEED_AUTO_UPDATE");
    }

    /**
     * KILL_WEBVIEW_PROCESS: the web view's process ends when its activity is destroyed.
     */
    public static boolean killWebViewProcess(Context context) {
        return readSwitch(context, "KILL_WEBVIEW_PROCESS");
    }
}
