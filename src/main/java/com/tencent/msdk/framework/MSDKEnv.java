/*
 * Holds process-wide SDK state in one lazily built instance: public slots for the game's base
 * info, the current activity, the application context and the platform API handles, plus helpers
 * that derive version, device, screen and QIMEI values from them. Most helpers read
 * currentActivity, so it must be set before they are called. The version getters and
 * getScreenDirection catch lookup failures and fall back, while getScreenDpi does not. tryLoadSo
 * loads the native MSDKSystem library, which MLog's static block needs before its native log
 * methods can run.
 */
package com.tencent.msdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.tools.MSDKBeaconUtil;
import com.tencent.msdk.framework.tools.SettingDBHelper;
import com.tencent.msdk.stat.DeviceInfo;
import com.tencent.msdk.tools.T;
import com.tencent.tauth.Tencent;

/**
 *
 * MSDK运行环境单例，构造函数私有化<br/>
 * 通过getInstance()函数获取单例实例
 *
 */
public class MSDKEnv {
    /**
     * MSDK运行环境单例，双重检查锁模式
     */
    private static volatile MSDKEnv instance = null;

    /**
     * Values set here take priority over the package manager's: a version code of 0 or more, or a
     * non-empty version name, is returned as it is.
     */
    public MsdkBaseInfo gameInfo = new MsdkBaseInfo();

    /**
     * Read by most helpers below and by ViewManager to start activities; it stays null until a
     * caller assigns it.
     */
    public Activity currentActivity = null;
    /**
     * Passed to QbSdk.initX5Environment when ViewManager opens the web view.
     */
    public Context application = null;
    public Tencent qqApi = null;
    public IWXAPI wxApi = null;
    public CocosAdapter cocosAdapter = null;

    /**
     * Volatile so that the double-checked build in getDeviceInfo hands other threads a fully
     * constructed object.
     */
    private volatile DeviceInfo deviceInfo = null;
    /**
     * Cache for getQimei; the empty string means the value is not known yet.
     */
    public String mQimei = "";

    private MSDKEnv() {
    }

    public static MSDKEnv getInstance() {
        if (instance == null) {
            synchronized (MSDKEnv.class) {
                if (instance == null) {
                    instance = new MSDKEnv();
                }
            }
        }
        return instance;
    }

    private final static String MSDK_VERSION = "3.2.22a";

    private static boolean loadedSo = false;

    public static void tryLoadSo() {
        if (!loadedSo) {
            Log.d("MSDK", "MSDK try to load libMSDKSystem.so");
            // System.loadLibrary maps the name to libMSDKSystem.so and throws UnsatisfiedLinkError
            // if the library cannot be found.
            System.loadLibrary("MSDKSystem");
        } else {
            Log.d("MSDK", "libMSDKSystem.so have been loaded");
        }
    }

    /**
     * 应用程序版本号，由应用程序自定义
     *
     * @return
     */
    public String getAppVersion() {

        int versionCode = getAppVersionCode();
        String appVersion = getAppVersionName();
        // The code is appended only when it is 0 or more: name "1.2" with code 5 gives "1.2.5",
        // while code -1 leaves "1.2".
        if (versionCode >= 0) {
            appVersion += ("." + versionCode);
        }
        return appVersion;
    }

    /**
     * 获取游戏版本号
     *
     * @return int 版本号
     */
    public int getAppVersionCode() {
        // -1 means unknown and is returned when the package lookup throws, including the
        // NullPointerException from a null currentActivity, which the catch below logs.
        int versionCode = -1;
        if (gameInfo != null && gameInfo.appVersionCode >= 0) {
            versionCode = gameInfo.appVersionCode;
        } else {
            try {
                PackageInfo pi = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
                versionCode = pi.versionCode;
            } catch (Exception e) {
                MLog.e(e);
            }
        }
        return versionCode;
    }

    /**
     * 获取游戏版本名
     *
     * @return String 版本名
     */
    public String getAppVersionName() {
        // Stays empty when the package lookup throws.
        String versionName = "";
        if (gameInfo != null && !gameInfo.appVersionName.isEmpty()) {
            versionName = gameInfo.appVersionName;
        } else {
            try {
                PackageInfo pi = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (Exception e) {
                MLog.e(e);
            }
        }
        return versionName;
    }

    /**
     * 获取deviceInfo
     */
    public DeviceInfo getDeviceInfo() {
        // Without an activity nothing is built, and the cached object, possibly null, is returned.
        if (currentActivity == null) {
            return deviceInfo;
        }
        if (deviceInfo == null) {
            synchronized (this) {
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo(currentActivity);
                }
            }
        }
        return deviceInfo;
    }

    /**
     * 获取MSDK版本号
     *
     * @return
     */
    public String getMSDKVersion() {
        return MSDK_VERSION;
    }

    public String getQimei() {
        // Lookup order: the in-memory value, then the "matId" entry from SettingDBHelper, then a
        // request to the beacon platform.
        if (!T.ckIsEmpty(mQimei)) {
            return mQimei;
        }
        mQimei = SettingDBHelper.get("matId");
        if (!T.ckIsEmpty(mQimei)) {
            return mQimei;
        }
        //向beacon平台申请
        MSDKBeaconUtil.reqMatid(new MSDKBeaconUtil.MatIdCallback() {
            @Override
            public void onTimeout() {
                MLog.w("Get QIMEI failed:" + mQimei);
            }

            @Override
            public void onSuccess(String qimei) {
                mQimei = qimei;
                MLog.i("Get QIMEI:" + mQimei);
            }
        });
        // Returns the field as it stands now; onSuccess writes the result into mQimei, so after it
        // has run the first check above answers later calls.
        return mQimei;
    }

    /**
     * 获取屏幕dpi
     *
     * @return 屏幕dpi
     */
    public float getScreenDpi() {
        DisplayMetrics dm = currentActivity.getApplicationContext().getResources().getDisplayMetrics();

        // density is the scale factor against the 160 dpi baseline, for example 3.0 on a 480 dpi
        // screen, not the dpi figure itself.
        return dm.density;
    }

    /**
     * 获取屏幕方向
     *
     * @return 2-横屏, 1-竖屏, 0-其他
     */
    public int getScreenDirection() {
        // These are Configuration constants, so the result is 2 for landscape, 1 for portrait and
        // 0 when unknown.
        int screenOrientation = Configuration.ORIENTATION_UNDEFINED;
        ActivityInfo activityInfo = null;
        try {
            // Reads the orientation declared for the current activity, not the live rotation; any
            // failure leaves activityInfo null and the result 0.
            activityInfo = currentActivity.getPackageManager().getActivityInfo(currentActivity.getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            MLog.e(e);
        }

        // The sensor, reverse and user variants count as their plain landscape or portrait form;
        // any other declared value, such as unspecified, gives 0.
        if (activityInfo != null) {
            //横屏
            if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == activityInfo.screenOrientation
                    || ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE == activityInfo.screenOrientation
                    || ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == activityInfo.screenOrientation
                    || ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE == activityInfo.screenOrientation) {
                screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }
            //竖屏
            else if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == activityInfo.screenOrientation
                    || ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT == activityInfo.screenOrientation
                    || ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT == activityInfo.screenOrientation
                    || ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT == activityInfo.screenOrientation) {
                screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
        return screenOrientation;
    }

}
