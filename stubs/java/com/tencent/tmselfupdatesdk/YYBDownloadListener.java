/*
 * Stand-in for the app-store self-update SDK's YYBDownloadListener (not served by any registry):
 * the store app's download state and progress.
 */
package com.tencent.tmselfupdatesdk;

public interface YYBDownloadListener {

    void onCheckDownloadYYBState(String downloadUrl, int downloadYYBState, long progress, long total);

    void onDownloadYYBStateChanged(String downloadUrl, int downloadYYBState, int errorCode,
            String errorMessage);

    void onDownloadYYBProgressChanged(String downloadUrl, long progress, long total);
}
