/*
 * Exposes device, environment and configuration values through static methods, most of which read
 * MSDKEnv, its DeviceInfo or ConfigManager and log what they return. It also offers helpers to
 * watch connectivity, test UTF-8 bytes, open intent URIs, show a notice dialog and match URLs. The
 * connectivity watcher is a single static NetworkChangeReceiver bound to the activity that
 * registered it: start registers it once on the current activity, and stop removes it only when
 * given that same activity, after which start can register again. Getters backed by DeviceInfo or
 * QosReport return an empty string when that object is null.
 */
package com.tencent.msdk.framework.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.request.QosReport;
import com.tencent.msdk.stat.DeviceInfo;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MSDKJniHelper {

    /**
     * Non-null exactly while a receiver is registered, and serves as the guard against registering
     * twice.
     */
    private static NetworkChangeReceiver networkChangeReceiver;

    public static void startInternetConnectionNotifier() {
        MLog.i("Register NetworkChangeReceiver");
        // A second start is ignored even if the current activity has changed since the receiver
        // was registered.
        if (networkChangeReceiver != null) {
            MLog.i("no need register");
            return;
        }
        // The receiver is tied to this activity, which stop must later be given.
        Activity currentActivity = MSDKEnv.getInstance().currentActivity;
        if (currentActivity != null) {
            MLog.i("Register NetworkChangeReceiver for activity " + currentActivity.toString());
            networkChangeReceiver = new NetworkChangeReceiver(currentActivity);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            MSDKEnv.getInstance().currentActivity.registerReceiver(networkChangeReceiver, filter);
        } else {
            MLog.e("currentActivity of MSDKEnv is null, may be not init MSDK!");
        }
    }

    public static void stopInternetConnectionNotifier(Activity currentActivity) {
        MLog.i("unRegister NetworkChangeReceiver");
        if (networkChangeReceiver == null) {
            MLog.i("no need unregister");
            return;
        }
        if (currentActivity == null) {
            MLog.w("currentActivity to destroy is null");
            return;
        }
        MLog.i("unRegister NetworkChangeReceiver for activity " + currentActivity.toString());
        // Compared by identity: stopping from any other activity leaves the receiver registered on
        // its own activity and the field set.
        if (networkChangeReceiver.getRegisterActivity() != currentActivity) {
            MLog.w("Registered activity is not currentActivity");
            return;
        }
        currentActivity.unregisterReceiver(networkChangeReceiver);
        // Clearing the field lets a later start register afresh.
        networkChangeReceiver = null;
    }

    /**
     * Decoding replaces every malformed UTF-8 sequence with U+FFFD, so its presence marks the
     * bytes as invalid; bytes that really encode U+FFFD are rejected too, and a null array throws
     * inside the try and yields false.
     */
    public static boolean isUtf8String(byte[] bytes) {
        boolean bResult = false;
        try {
            String utf8String = new String(bytes, "UTF-8");

            String replacementCharacter = String.valueOf((char) 0xFFFD);

            if (utf8String == null){
                MLog.w("utf8Str is null");
            }else if (utf8String.contains(replacementCharacter)) {
                MLog.w("utf8Str:" + utf8String + ", contain invalid utf8 character");
            } else {
                bResult = true;
            }
        } catch (Exception e) {
            MLog.e(e);
        }
        return bResult;
    }

    public static void openPseudoProtocol(String pseudoUrl) {
        try {
            Uri pseudoUri = Uri.parse(pseudoUrl);
            // The string is parsed as an intent: URI; the intent starts in a new task, BROWSABLE
            // is added, and the explicit component and selector are cleared so it resolves only
            // through its action, data and categories.
            Intent pseudoIntent = Intent.parseUri(pseudoUri.toString(), Intent.URI_INTENT_SCHEME);
            pseudoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pseudoIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            pseudoIntent.setComponent(null);
            // setSelector exists only from API 15, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                pseudoIntent.setSelector(null);
            }
            // Any failure, from a malformed URI to no matching activity, is logged rather than
            // thrown.
            MSDKEnv.getInstance().currentActivity.startActivity(pseudoIntent);

        } catch (Exception e) {
            MLog.e("open pseudo protocol failed : " + pseudoUrl);
            MLog.e(e);
        }
    }

    public static String getDeviceModel() {
        String deviceModel = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            deviceModel = deviceInfo.getModel();
        }
        MLog.i("DeviceModel:" + deviceModel);
        return deviceModel;
    }

    public static String getRamSize() {
        String ramSize = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            ramSize = deviceInfo.getRAMInfo();
        }
        MLog.i("getRamSize:" + ramSize);
        return ramSize;
    }

    public static String getRomSize() {
        String romSize = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            romSize = deviceInfo.getROMInfo();
        }
        MLog.i("getRomSize:" + romSize);
        return romSize;
    }

    /**
     * Measures free space on external storage as a percentage of its total, and returns -1 when
     * storage is not mounted, its directory is missing or not a directory, or its total size is 0.
     */
    public static float getFreeRamPercent() {
        float result = -1;

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            MLog.w("sdcard is unavailable, state : " + Environment.getExternalStorageState());
            return result;
        }

        File sdcardDir = Environment.getExternalStorageDirectory();
        if (sdcardDir == null) {
            MLog.w("getExternalStorageDirectory is null");
            return result;
        }

        if (!sdcardDir.isDirectory() || !sdcardDir.exists()) {
            MLog.w("get sdcard path error!");
            return result;
        }

        StatFs sf = new StatFs(sdcardDir.getPath());
        // Held as longs so blockCount * blockSize cannot overflow int; 1,000,000 blocks of 4096
        // bytes already exceed the int range.
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availableBlocks = sf.getAvailableBlocks();

        // Sizes are in KB.
        long totalSize = blockCount * blockSize / 1024;// 由于系统规定文件分区最小单元会略大于文件的实际大小，获取的容量并不是很精确
        long freeSize = availableBlocks * blockSize / 1024;

        // Guards the division below; e.g. 1,000,000 blocks of 4096 bytes with 250,000 available
        // give 4,000,000 KB total and 1,000,000 KB free, so 25.0 percent.
        if (totalSize == 0) {
            MLog.e("total size is 0");
            return result;
        }
        // 浮点数相除，再转换为百分制
        result = ((float) (freeSize * 100.0 / totalSize));

        MLog.i("total size " + totalSize + "KB " + "free size " + freeSize + "KB " + "free percent "
                + result + "%");
        return result;
    }

    public static String getCPUType() {
        String cpuTypeStr = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            cpuTypeStr = deviceInfo.getCpuInfo();
        }
        MLog.i("getCPUType:" + cpuTypeStr);
        return cpuTypeStr;
    }

    /**
     * Reads Build.VERSION.RELEASE directly, with no dependence on MSDKEnv.
     */
    public static String getOSVersion() {
        String osVersion = Build.VERSION.RELEASE;
        MLog.i("getOSVersion:" + osVersion);
        return osVersion;
    }

    public static String getResolution() {
        String resolutionStr = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            resolutionStr = deviceInfo.getResolution();
        }
        MLog.i("getResolution:" + resolutionStr);
        return resolutionStr;
    }

    public static float getScreenDpi() {
        return MSDKEnv.getInstance().getScreenDpi();
    }

    public static int getScreenDirection() {
        return MSDKEnv.getInstance().getScreenDirection();
    }

    /**
     * Returns the same QIMEI value as getIMEI; both read it from MSDKEnv.
     */
    public static String getMatId() {
        String imei = MSDKEnv.getInstance().getQimei();
        MLog.i("getMatId:" + imei);
        return imei;
    }

    public static String getIMEI() {
        String imei = MSDKEnv.getInstance().getQimei();
        MLog.i("getIMEI:" + imei);
        return imei;
    }

    public static String getAPN() {
        String netWorkType = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            netWorkType = deviceInfo.getApn();
            MLog.i("getAPN:" + netWorkType);
        }
        return netWorkType;
    }

    /**
     * Reads the local address from the QosReport singleton, returning an empty string when
     * getInstance yields null.
     */
    public static String getLocalIPAddress() {
        String localIpAddress = "";
        QosReport qosReport = QosReport.getInstance();
        if (qosReport == null) {
            MLog.i("QosReport is null");
        } else {
            localIpAddress = qosReport.getLocalIpAddress();
            MLog.i("getLocalIPAddress:" + localIpAddress);
        }
        return localIpAddress;
    }

    public static String getMSDKVersion() {
        String msdkVersion = MSDKEnv.getInstance().getMSDKVersion();
        MLog.i("getMSDKVersion:" + msdkVersion);
        return msdkVersion;
    }

    public static String getQQAppId() {
        String qqAppId = MSDKEnv.getInstance().gameInfo.qqAppId;
        MLog.d("getQQAppId:" + qqAppId);
        return qqAppId;
    }

    public static String getWXAppId() {
        String wxAppId = MSDKEnv.getInstance().gameInfo.wxAppId;
        MLog.d("getWXAppId:" + wxAppId);
        return wxAppId;
    }

    /**
     * Logs only that the key was requested, never its value.
     */
    public static String getMSDKKey() {
        String msdkKey = MSDKEnv.getInstance().gameInfo.msdkKey;
        MLog.d("getMSDKKey");
        return msdkKey;
    }

    public static String getOfferId() {
        String offerId = MSDKEnv.getInstance().gameInfo.offerId;
        MLog.d("getOfferId:" + offerId);
        return offerId;
    }

    public static String getMSDKEnv() {
        String env = ConfigManager.getMSDKEnv(MSDKEnv.getInstance().currentActivity);
        MLog.d("getMSDKEnv:" + env);
        return env;
    }

    public static String getMSDKUrl() {
        String url = ConfigManager.getApiDomain(MSDKEnv.getInstance().currentActivity);
        MLog.d("getMSDKUrl:" + url);
        return url;
    }

    /**
     * ConfigManager gives the real-name switch as an int, which is passed through unchanged.
     */
    public static int getRealNameAuthSwitch() {
        int realNameAuthSwitch = ConfigManager.isRealNameAuth(MSDKEnv.getInstance().currentActivity);
        MLog.i("getRealNameAuthSwitch:" + realNameAuthSwitch);
        return realNameAuthSwitch;
    }

    /**
     * The need* flags from here on each read one ConfigManager switch through MSDKEnv's current
     * activity and log the result.
     */
    public static boolean needNotice() {
        boolean needNotice = ConfigManager.needNotice(MSDKEnv.getInstance().currentActivity);
        MLog.i("needNotice:" + needNotice);
        return needNotice;
    }

    public static boolean needAutoRefresh() {
        boolean needAutoRefresh = ConfigManager.needWXTokenRefresh(MSDKEnv.getInstance().currentActivity);
        MLog.i("needAutoRefresh:" + needAutoRefresh);
        return needAutoRefresh;
    }

    public static boolean needPush() {
        boolean needPush = ConfigManager.needPushRefactor(MSDKEnv.getInstance().currentActivity);
        MLog.i("needPush:" + needPush);
        return needPush;
    }

    public static boolean needBugly() {
        boolean needBugly = ConfigManager.needBugly(MSDKEnv.getInstance().currentActivity);
        MLog.i("needBugly:" + needBugly);
        return needBugly;
    }

    public static boolean needAutoUpdate() {
        boolean needAutoUpdate = ConfigManager.needAutoUpdate(MSDKEnv.getInstance().currentActivity);
        MLog.i("needAutoUpdate:" + needAutoUpdate);
        return needAutoUpdate;
    }

    public static String getAppVersion() {
        return MSDKEnv.getInstance().getAppVersion();
    }

    /**
     * The configured notice time is multiplied by 60, so a configured 5 returns 300.
     */
    public static int getNoticeRefreshTime() {
        int noticeRefreshTime = ConfigManager.getNoticeTime(MSDKEnv.getInstance().currentActivity);
        noticeRefreshTime *= 60;
        MLog.i("getNoticeRefreshTime:" + noticeRefreshTime);
        return noticeRefreshTime;
    }

    /**
     * Delegates to ChannelUtil, which falls back to channel.ini and then to its default id.
     */
    public static String getChannelId() {
        String channelId = ChannelUtil.getChannelId();
        MLog.i("getChannelId:" + channelId);
        return channelId;
    }

    /**
     * Returns whatever ChannelUtil holds, which is the desktop default until a platform id has
     * been set.
     */
    public static String getPlatformId() {
        String pfId = ChannelUtil.getPlatformId();
        MLog.i("getPlatformId:" + pfId);
        return pfId;
    }

    /**
     * Builds AndroidSDK_<API level>_<device>_<release>, e.g. AndroidSDK_23_<device>_6.0 on an API
     * 23 device.
     */
    public static String getOpenUserAgent() {
        String openUserAgent = "AndroidSDK_" + Build.VERSION.SDK_INT + "_" + Build.DEVICE + "_"
                + Build.VERSION.RELEASE;
        MLog.d("getOpenUserAgent:" + openUserAgent);
        return openUserAgent;
    }

    /**
     * Returns DeviceInfo's full info object rendered with toString, or an empty string when
     * DeviceInfo is null.
     */
    public static String getDeciceInfoStr() {
        String deviceInfoStr = "";
        DeviceInfo deviceInfo = MSDKEnv.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            MLog.i("DeviceInfo is null");
        } else {
            deviceInfoStr = deviceInfo.getAllDeviceInfo().toString();
            MLog.d("getDeciceInfoStr:" + deviceInfoStr);
        }
        return deviceInfoStr;
    }

    /**
     * Builds the dialog on MSDKEnv's current activity with an empty title and a single Sure button
     * that only dismisses it, so it needs that activity to be set.
     */
    public static void showMSDKTestEnvTips(String tips) {

        AlertDialog.Builder builder = new AlertDialog.Builder(MSDKEnv.getInstance().currentActivity);
        builder.setTitle("");
        builder.setMessage(tips);
        builder.setPositiveButton("Sure", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
        MLog.i("Show MSDKTestEnv Tips");
    }

    /**
     * @brief 检测url合法性
     * @param url
     * @param regex
     *            正则表达式用"|"分隔
     * @return
     */
    public static boolean checkUrl(String url, String regex) {

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }
}
