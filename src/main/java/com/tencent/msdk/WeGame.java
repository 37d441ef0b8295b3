package com.tencent.msdk;

import com.tencent.msdk.framework.tools.MSDKBeaconUtil;

import java.util.Map;

public class WeGame {

    private static final WeGame instance = new WeGame();

    private WeGame() {
    }

    public static WeGame getInstance() {
        return instance;
    }

    /**
     * Reports that an SDK function ran, by handing the event on to MSDKBeaconUtil.reportEvent,
     * not in real time. params may be null.
     */
    public void reportFunction(boolean isOk, String name, Map<String, String> params) {
        MSDKBeaconUtil.reportEvent(isOk, name, params, false);
    }
}
