package com.tencent.msdk.framework.msdkview.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * The web view screen's older path, which WebViewActivity takes only when it does not run with the
 * native core. WebViewActivity always runs with it, so nothing here does anything.
 */
public class WebViewActivityPrior {

    public WebViewActivityPrior(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setFullScreen(boolean isFullScreen) {
    }

    public void onClick(View v) {
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
    }
}
