/*
 * Stand-in for the app-store self-update SDK's TMSelfUpdateManager (not served by any registry).
 * There is no update server behind it: a check always answers "no update" (status 1, sizes 0,
 * empty feature and URL, update method 0), and starting an update reports a failed download
 * (state 4, error code -1). Listeners are called at once on the caller's thread.
 */
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public class TMSelfUpdateManager {

    private static final String YYB_PACKAGE = "com.tencent.android.qqdownloader";
    /** checkYYBInstallState: the store app is installed. */
    private static final int YYB_INSTALLED = 0;
    /** checkYYBInstallState: the store app is not installed. */
    private static final int YYB_NOT_INSTALLED = 1;
    private static final int STATUS_NO_UPDATE = 1;
    private static final int DOWNLOAD_STATE_FAILED = 4;
    private static final int DOWNLOAD_ERROR_NO_UPDATE = -1;

    private static final TMSelfUpdateManager instance = new TMSelfUpdateManager();

    private Context context;
    private String channelId;
    private ITMSelfUpdateListener selfUpdateListener;
    private YYBDownloadListener yybDownloadListener;

    public static TMSelfUpdateManager getInstance() {
        return instance;
    }

    public void init(Context context, String channelId, ITMSelfUpdateListener selfUpdateListener,
            YYBDownloadListener yybDownloadListener, Bundle extra) {
        this.context = context;
        this.channelId = channelId;
        this.selfUpdateListener = selfUpdateListener;
        this.yybDownloadListener = yybDownloadListener;
    }

    public void checkSelfUpdate() {
        if (selfUpdateListener != null) {
            selfUpdateListener.onUpdateInfoReceived(
                    new TMSelfUpdateUpdateInfo(0, "", 0, STATUS_NO_UPDATE, "", 0));
        }
    }

    /** 0 when the store app is installed, 1 when it is not. */
    public int checkYYBInstallState() {
        try {
            context.getPackageManager().getPackageInfo(YYB_PACKAGE, 0);
            return YYB_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return YYB_NOT_INSTALLED;
        }
    }

    public void startSelfUpdate(boolean useYYB) {
        if (selfUpdateListener != null) {
            selfUpdateListener.onDownloadAppStateChanged(DOWNLOAD_STATE_FAILED,
                    DOWNLOAD_ERROR_NO_UPDATE, "no update to download");
        }
    }

    /** Nothing is pending between an activity's pause and resume. */
    public void onActivityResume() {
    }

    /** Drops the listeners; the install state can still be asked. */
    public void destroy() {
        selfUpdateListener = null;
        yybDownloadListener = null;
    }
}
