package com.tencent.msdk.sdkwrapper.tencentVideo;

import android.os.Bundle;

import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.T;

/**
 * Launches of the game from the Tencent Video app.
 */
public class TencentVideoSdk {

    /**
     * Acts only on a launch bundle that carries its own "tencent_video_event" extra, and logs it;
     * the bundles of other platforms are ignored.
     */
    public static void handelIntent(Bundle extras) {
        if (extras == null || T.ckIsEmpty(extras.getString("tencent_video_event"))) {
            return;
        }
        MLog.i("Launch from Tencent Video, event: " + extras.getString("tencent_video_event"));
    }
}
