/*
 * Stand-in for the push SDK's XGIOperateCallback (not served by any registry): the answer to
 * XGPush4Msdk.registerPush and unregisterPush.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
