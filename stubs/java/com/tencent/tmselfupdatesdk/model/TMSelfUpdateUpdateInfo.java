/*
 * Stand-in for the app-store self-update SDK's TMSelfUpdateUpdateInfo (not served by any
 * registry): the result of an update check. Status 0 means an update is available, 1 means none.
 */
package com.tencent.tmselfupdatesdk.model;

public class TMSelfUpdateUpdateInfo {

    private final long newApkSize;
    private final String newFeature;
    private final long patchSize;
    private final int status;
    private final String updateDownloadUrl;
    private final int updateMethod;

    public TMSelfUpdateUpdateInfo(long newApkSize, String newFeature, long patchSize, int status,
            String updateDownloadUrl, int updateMethod) {
        this.newApkSize = newApkSize;
        this.newFeature = newFeature;
        this.patchSize = patchSize;
        this.status = status;
        this.updateDownloadUrl = updateDownloadUrl;
        this.updateMethod = updateMethod;
    }

    public long getNewApkSize() {
        return newApkSize;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDownloadUrl() {
        return updateDownloadUrl;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }
}
