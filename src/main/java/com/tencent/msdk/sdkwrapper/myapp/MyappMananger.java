/*
 * Wraps the TMSelfUpdateManager self-update library behind a lazily created singleton. Creating
 * the instance starts library setup on the main thread, and the volatile isinit flag records that
 * setup ran with an application context. Every public method checks this flag and only logs when
 * it is unset. Two listener fields receive download state, progress and update-info events from
 * the library, log them, and pass them on to static methods of Myapp.
 */
package com.tencent.msdk.sdkwrapper.myapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public class MyappMananger {

    private static final String YYB_CHANNELID = "992183";
    /**
     * Double-checked locking in getInstance depends on this field being volatile, so other threads
     * never see a partly constructed instance.
     */
    private static volatile MyappMananger instance;
    /**
     * Set only by initMyapp. It stays false if the application context was null, and nothing here
     * retries setup, so every later call just logs that the library is not initialised.
     */
    private volatile boolean isinit = false;

    private MyappMananger() {
        // Instance field initializers run before this constructor body, so both listener fields
        // are already assigned when initMyapp passes them to the library.
        init();
    }

    public static MyappMananger getInstance() {
        if (instance == null) {
            synchronized (MyappMananger.class) {
                if (instance == null) {
                    instance = new MyappMananger();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化TMSelfUpdate SDK
     */
    private void init() {
        // 初始化放在主线程执行
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            initMyapp();
            MLog.i("init main Thread");
        } else {
            // On a background thread, setup is only posted, so the constructor returns with isinit
            // still false. Calls made before the main looper runs this task are skipped with a
            // log.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initMyapp();
                }
            });
            MLog.i("init not main Thread");
        }

    }

    private void initMyapp() {
        Context context = MSDKEnv.getInstance().application;
        if (context != null) {
            // 初始化应用宝SDK
            TMSelfUpdateManager.getInstance().init(context, YYB_CHANNELID, mITMSelfUpdateListener,
                    mYYBDownloadListener, null);
            isinit = true;
            MLog.i("init success");
        } else {
            MLog.e("context is null");
        }
    }

    public void checkNeedUpdate() {
        if (isinit) {
            TMSelfUpdateManager.getInstance().checkSelfUpdate();
            MLog.i("checkNeedUpdate");
        } else {
            MLog.i("myapp not init");
        }
    }

    public int checkYYBInstalled() {
        // Returns -1 when setup has not run; otherwise returns whatever checkYYBInstallState
        // reports.
        int installed = -1;
        if (isinit) {
            installed = TMSelfUpdateManager.getInstance().checkYYBInstallState();
            MLog.i("installed=" + installed);
        } else {
            MLog.i("myapp not init");
        }
        return installed;
    }

    /**
     * isUseYYB goes straight to startSelfUpdate, and this method does not check that
     * checkNeedUpdate found an update first.
     */
    public void startSaveUpdate(boolean isUseYYB) {
        if (isinit) {
            TMSelfUpdateManager.getInstance().startSelfUpdate(isUseYYB);
            MLog.i("isUseYYB=" + isUseYYB);
        } else {
            MLog.i("myapp not init");
        }
    }

    public void onResume() {

        if (isinit) {
            MLog.i("onResume");
            TMSelfUpdateManager.getInstance().onActivityResume();
        } else {
            MLog.i("myapp not init");
        }
    }

    public void onDestroy() {

        if (isinit) {
            MLog.i("onDestroy");
            TMSelfUpdateManager.getInstance().destroy();
        } else {
            MLog.i("myapp not init");
        }
    }

    /**
     * The download-state and progress callbacks are logged and passed on unchanged to the matching
     * Myapp methods.
     */
    private YYBDownloadListener mYYBDownloadListener = new YYBDownloadListener() {
        @Override
        public void onCheckDownloadYYBState(String downloadUrl, int downloadYYBState, long progress,
                long total) {

        }

        @Override
        public void onDownloadYYBStateChanged(String downloadUrl, int downloadYYBState,
                int errorCode, String errorMessage) {
            MLog.i("url=" + downloadUrl + " state=" + downloadYYBState + " errorCode=" + errorCode
                    + " errorMsg=" + errorMessage);
            Myapp.onDownloadYYBStateChanged(downloadUrl, downloadYYBState, errorCode, errorMessage);
        }

        @Override
        public void onDownloadYYBProgressChanged(String downloadUrl, long progress, long total) {
            MLog.i("url=" + downloadUrl + " receiveDataLen=" + progress + " totalDataLen=" + total);
            Myapp.onDownloadYYBProgressChanged(downloadUrl, progress, total);
        }
    };

    private ITMSelfUpdateListener mITMSelfUpdateListener = new ITMSelfUpdateListener() {

        @Override
        public void onDownloadAppStateChanged(int downloadAppState, int errorCode,
                String errorMsg) {
            MLog.i("state=" + downloadAppState + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
            Myapp.onDownloadAppStateChanged(downloadAppState, errorCode, errorMsg);
        }

        @Override
        public void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen) {
            MLog.i("receiveDataLen=" + receiveDataLen + " totalDataLen=" + totalDataLen);
            Myapp.onDownloadAppProgressChanged(receiveDataLen, totalDataLen);
        }

        @Override
        public void onUpdateInfoReceived(TMSelfUpdateUpdateInfo tmSelfUpdateUpdateInfo) {
            // A null update info is only logged and never reaches Myapp.onCheckNeedUpdateInfo.
            // Otherwise its six values are passed in this order: new size, feature, patch size,
            // status, download URL, method.
            if (tmSelfUpdateUpdateInfo != null) {
                MLog.i("NewApkSize=" + tmSelfUpdateUpdateInfo.getNewApkSize() + " NewFeature="
                        + tmSelfUpdateUpdateInfo.getNewFeature() + " PatchSize="
                        + tmSelfUpdateUpdateInfo.getPatchSize() + " Status="
                        + tmSelfUpdateUpdateInfo.getStatus() + " UpdateDownloadUrl="
                        + tmSelfUpdateUpdateInfo.getUpdateDownloadUrl() + " UpdateMethod="
                        + tmSelfUpdateUpdateInfo.getUpdateMethod());
                Myapp.onCheckNeedUpdateInfo(tmSelfUpdateUpdateInfo.getNewApkSize(),
                        tmSelfUpdateUpdateInfo.getNewFeature(),
                        tmSelfUpdateUpdateInfo.getPatchSize(), tmSelfUpdateUpdateInfo.getStatus(),
                        tmSelfUpdateUpdateInfo.getUpdateDownloadUrl(),
                        tmSelfUpdateUpdateInfo.getUpdateMethod());
            } else {
                MLog.e("yyb TMSelfUpdateUpdateInfo is null");
            }
        }
    };
}
