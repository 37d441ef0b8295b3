/*
 * Forwards location requests to LbsRefactor and declares native callbacks that hand a location
 * result or failure to native code.
 */
package com.tencent.msdk.sdkwrapper.lbs;

import com.tencent.msdk.lbs.LbsRefactor;

public class Lbs {

    public static void getLocationInfo(int type) {
        LbsRefactor.getLocationInfo(type);
    }

    public static native void locationSucceed(int errorCode, double latitude, double longitude,
            String ip, String cnty, String srcProv);

    public static native void locationFail(int errorCode, int errorType);

}
