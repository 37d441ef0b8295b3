/*
 * Stand-in for the app-store self-update SDK's ITMSelfUpdateListener (not served by any
 * registry): the app update's state, progress and check result.
 */
package com.tencent.tmselfupdatesdk;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public interface ITMSelfUpdateListener {

    void onDownloadAppStateChanged(int downloadAppState, int errorCode, String errorMsg);

    void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);

    void onUpdateInfoReceived(TMSelfUpdateUpdateInfo updateInfo);
}
