package com.tencent.msdk.webview;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.framework.msdkview.ViewParams;

/**
 * Carries a message of WebViewActivity, which runs in its own process, into the game's process
 * and hands it on to the native view manager as an event of the web view; then closes.
 */
public class JumpShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String msg = getIntent().getStringExtra("view_ipc_message");
		ViewManager.getInstance().sendEvent(ViewParams.VIEW_NAME_WEBVIEW, ViewManager.VIEW_METHOD_SEND_EVENT, msg);
		finish();
	}
}
