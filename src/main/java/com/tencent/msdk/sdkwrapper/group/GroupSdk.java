/*
 * Both methods hand a request to the shared qqApi held by MSDKEnv, together with its current
 * activity, after the same three guards: qqApi is set, an activity is set, and the reported app
 * version is not below a minimum. A failed guard logs a warning and returns without calling qqApi,
 * so callers get neither a result nor an error. Only joinQQGroup logs the boolean that qqApi
 * returns.
 */
package com.tencent.msdk.sdkwrapper.group;

import android.os.Bundle;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.sdkwrapper.qq.QQSdk;

public class GroupSdk {

    /**
     * 绑定QQ群，要求MobileQQ版本在5.1或以上
     */
    public static void bindQQGroup(String unionid, String union_name, String zoneid, String signature) {
        // 检查qqApi的有效性
        if (MSDKEnv.getInstance().qqApi == null) {
            MLog.w("qqapi is null");
            return;
        }
        // activity是否存在
        if (MSDKEnv.getInstance().currentActivity == null) {
            MLog.w("currentActivity is null");
            return;
        }
        // 检查QQ的有效性
        String qqAppVersion = QQSdk.getQQAppVersion();
        // A null version skips this check and the bind goes ahead. The check compares the version's
        // numbers, so "5.0" is below "5.1" and "10.0" above it.
        if (qqAppVersion != null) {
            if (QQSdk.compareVersion(qqAppVersion, "5.1") < 0) {
                MLog.w("bindQQGroup require MobileQQ 5.1 or above");
                return;
            }
        }
        // 拉起绑定QQ群流程
        Bundle bundle = new Bundle();
        bundle.putString("unionid", unionid);
        bundle.putString("union_name", union_name);
        bundle.putString("zoneid", zoneid);
        bundle.putString("signature", signature);
        MSDKEnv.getInstance().qqApi.bindQQGroup(MSDKEnv.getInstance().currentActivity, bundle);
    }

    /**
     * 加入QQ群，要求MobileQQ>=4.7
     */
    public static void joinQQGroup(String qqGroupKey) {
        // 检查qqApi的有效性
        if (MSDKEnv.getInstance().qqApi == null) {
            MLog.w("qqapi is null");
            return;
        }
        // activity是否存在
        if (MSDKEnv.getInstance().currentActivity == null) {
            MLog.w("currentActivity is null");
            return;
        }
        // 检查QQ的有效性
        String qqAppVersion = QQSdk.getQQAppVersion();
        // As in bindQQGroup, an unknown version lets the join go ahead; only a reported version
        // below 4.7 stops it.
        if (qqAppVersion != null) {
            if (QQSdk.compareVersion(qqAppVersion, "4.7") < 0) {
                MLog.w("bindQQGroup require MobileQQ 5.1 or above");
                return;
            }
        }
        // 调用加入QQ群逻辑
        boolean ret = MSDKEnv.getInstance().qqApi.joinQQGroup(MSDKEnv.getInstance().currentActivity,
                qqGroupKey);
        // The result is only logged, so a false return never reaches the caller.
        MLog.i("ret=" + ret);
    }

}
