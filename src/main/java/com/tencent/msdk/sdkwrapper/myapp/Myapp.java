package com.tencent.msdk.sdkwrapper.myapp;

/**
 * Native callbacks of the self-update flow: MyappMananger hands each listener result to the
 * native core through these.
 */
public class Myapp {

    public static native void onDownloadYYBStateChanged(String downloadUrl, int downloadYYBState,
            int errorCode, String errorMessage);

    public static native void onDownloadYYBProgressChanged(String downloadUrl, long progress, long total);

    public static native void onDownloadAppStateChanged(int downloadAppState, int errorCode, String errorMsg);

    public static native void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);

    public static native void onCheckNeedUpdateInfo(long newApkSize, String newFeature, long patchSize,
            int status, String updateDownloadUrl, int updateMethod);
}
