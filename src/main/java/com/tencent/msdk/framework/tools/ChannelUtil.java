/*
 * Works out the app's channel id and keeps track of its platform id. getChannelId reads the APK
 * first, choosing the reader by whether V2 signing is configured, then falls back to the CHANNEL
 * entry of the channel.ini asset and finally to a fixed default. The platform id lives in a static
 * field that starts at the desktop default and, once set to another value, keeps it for the
 * process.
 */
package com.tencent.msdk.framework.tools;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.apkchannel.ApkChannelTool;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.pf.ApkExternalInfoTool;
import com.tencent.msdk.tools.T;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ChannelUtil {

    /**
     * Returned when neither the APK nor channel.ini yields a channel.
     */
    private static final String DEFAULT_CHANNEL = "00000000";

    public static String getChannelId() {
        String channelId = "";
        Activity context = MSDKEnv.getInstance().currentActivity;
        String apkPath = context.getPackageCodePath();// apk包的文件路径
        try {
            // V2-signed packages are read with ApkChannelTool and others with ApkExternalInfoTool;
            // an IOException from either falls through to the same channel.ini fallback as an
            // empty result.
            if (ConfigManager.V2SigningEnabled(context)) {
                MLog.i("V2SigningEnabled:" + true);
                WeGame.getInstance().reportFunction(true, "V2SigningEnabled", null);
                channelId = ApkChannelTool.readChannel(apkPath);
            } else {
                MLog.i("V2SigningEnabled:" + false);
                File apkFile = new File(apkPath);
                channelId = ApkExternalInfoTool.readChannelId(apkFile);
            }
            MLog.i("Comment: " + channelId);
            if (!T.ckIsEmpty(channelId))
                return channelId;
            else {
                channelId = readChannelFromIni();
                if (T.ckIsEmpty(channelId)) return DEFAULT_CHANNEL;
            }
        } catch (IOException e) {
            MLog.w(e);
            channelId = readChannelFromIni();
            if (T.ckIsEmpty(channelId)) return DEFAULT_CHANNEL;
        }

        return channelId;
    }

    /**
     * Loads channel.ini from the current activity's assets as a properties file and returns its
     * CHANNEL value, or an empty string when the key is absent or reading fails.
     */
    private static String readChannelFromIni() {
        Properties properties = new Properties();
        String CHANNEL_ID_KEY = "CHANNEL";
        String CHANNEL_ID_FILE = "channel.ini";
        final Activity ctx = MSDKEnv.getInstance().currentActivity;
        String channelId = "";
        try {
            InputStream inputStream = ctx.getResources().getAssets()
                    .open(CHANNEL_ID_FILE);
            properties.load(inputStream);
            inputStream.close();
            channelId = properties.getProperty(CHANNEL_ID_KEY, "");
        } catch (IOException e) {
            MLog.w(e);
        }

        return channelId;
    }

    public static final String PLATFORMID_WX = "wechat";
    public static final String PLATFORMID_QQ = "qq_m";
    public static final String PLATFORMID_MOBILE = "mobile";
    public static final String PLATFORMID_DEFAULT = "desktop_m";
    public static final String PLATFORMID_QZONE = "qzone_m";
    public static final String PLATFORMID_MYAPP = "myapp_m";
    public static final String PLATFORMID_3366 = "3366_m";
    public static final String PLATFORMID_QB = "qqbrowser_m";
    private static String platformId = PLATFORMID_DEFAULT;

    public static String getPlatformId() {
        MLog.i("platformId is " + platformId);
        return platformId;
    }

    public static void setPlatformId(String pfId) {
        MLog.i("setPlatformId to " + pfId);
        if (!T.ckIsEmpty(pfId)) {
            // Only a value set while the field still holds the default is kept: after
            // setPlatformId("qq_m"), a later setPlatformId("wechat") leaves qq_m in place.
            if (platformId.equals(PLATFORMID_DEFAULT)) {
                platformId = pfId;
            }
            MLog.i("platformId is " + platformId);
        }
    }

    /**
     * Picks the id by priority: explicit platformId, then platform, then the presence of
     * current_uin (QQ), wx_callback (WeChat) or KEY_REPORT_CHID (mobile); with none of these pfId
     * stays empty, and a null bundle changes nothing.
     */
    public static void setPlatformIdFromIntent(Bundle bundle) {
        if (null != bundle) {
            String pfId = "";
            if (!T.ckIsEmpty(bundle.getString("platformId"))) {
                pfId = bundle.getString("platformId");
            } else if (!T.ckIsEmpty(bundle.getString("platform"))) {
                pfId = bundle.getString("platform");
            } else if (!T.ckIsEmpty(bundle.getString("current_uin"))) {
                pfId = PLATFORMID_QQ;
            } else if (!T.ckIsEmpty(bundle.getString("wx_callback"))) {
                pfId = PLATFORMID_WX;
            } else if (!T.ckIsEmpty(bundle.getString("KEY_REPORT_CHID"))) {
                pfId = PLATFORMID_MOBILE;
            }
            ChannelUtil.setPlatformId(pfId);
        }
    }
}
