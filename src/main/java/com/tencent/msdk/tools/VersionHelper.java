package com.tencent.msdk.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionHelper {

    /**
     * The versionName of an installed package, e.g. the WeChat or QQ client; "" when the package
     * is not installed.
     */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
