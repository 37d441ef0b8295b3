package com.tencent.msdk;

import com.tencent.msdk.sdkwrapper.DataStatistics.DataStatistics;

import java.util.Map;

public class WeGame {

    private static final WeGame instance = new WeGame();

    private WeGame() {
    }

    public static WeGame getInstance() {
        return instance;
    }

    /**
     * Reports that an SDK function ran, as DataStatistics reports the SDK's events. params may be
     * null.
     */
    public void reportFunction(boolean isOk, String name, Map<String, String> params) {
        DataStatistics.getInstance().ReportStatEvent(isOk, name, params);
    }
}
