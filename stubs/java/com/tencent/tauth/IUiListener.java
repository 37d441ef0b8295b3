/*
 * Stand-in for the QQ open SDK's IUiListener (not served by any registry): the callback that
 * Tencent.onActivityResultData answers with the QQ app's result.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
