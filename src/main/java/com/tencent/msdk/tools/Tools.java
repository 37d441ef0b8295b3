package com.tencent.msdk.tools;

import android.content.Context;

import com.tencent.msdk.config.ConfigManager;

public class Tools {

    /**
     * A value of the SDK's settings file (ConfigManager.configFileName in the assets), e.g.
     * "msdk_wxgameline"; "" when the key or the file is missing.
     */
    public static String getMsdkProperties(Context context, String key) {
        return ConfigManager.readValueByKey(context, ConfigManager.configFileName, key);
    }
}
