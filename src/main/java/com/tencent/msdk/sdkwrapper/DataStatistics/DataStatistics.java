package com.tencent.msdk.sdkwrapper.DataStatistics;

import com.tencent.msdk.framework.tools.MSDKBeaconUtil;

import java.util.Map;

/**
 * Reports the SDK's own events to the analytics service.
 */
public class DataStatistics {

    private static final DataStatistics instance = new DataStatistics();

    private DataStatistics() {
    }

    public static DataStatistics getInstance() {
        return instance;
    }

    /**
     * Hands the event on to MSDKBeaconUtil.reportEvent, not in real time. params may be null.
     */
    public void ReportStatEvent(boolean isOk, String name, Map<String, String> params) {
        MSDKBeaconUtil.reportEvent(isOk, name, params, false);
    }
}
