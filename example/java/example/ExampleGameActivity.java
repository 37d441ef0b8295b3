/*
 * Connects the SDK object to an Android activity: onCreate fills a MsdkBaseInfo and initialises
 * the SDK. After that, the launch intent, later intents and activity results are passed to the
 * SDK, and each lifecycle step is forwarded to it.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.refactor.MSDKInterfaceImpl;

/**
 * Example game: the part a game plays. It initialises the SDK with its app ids, hands every launch
 * intent and platform result to it, and forwards its lifecycle.
 */
public class ExampleGameActivity extends Activity {

    /**
     * Public so the test run can call login and share directly on the instance this activity
     * forwards to.
     */
    public final MSDKInterfaceImpl msdk = new MSDKInterfaceImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MsdkBaseInfo info = new MsdkBaseInfo();
        info.qqAppId = "1000001";
        info.wxAppId = "wx0000000000000001";
        info.msdkKey = "example-msdk-key";
        info.offerId = "1000001";
        info.appVersionName = "1.0";
        info.appVersionCode = 1;
        // Initialized runs before handleCallback, so the launch intent reaches an SDK that already
        // holds these ids.
        msdk.Initialized(this, info);
        msdk.handleCallback(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent sent to the already-running activity does not pass through onCreate, so it is
        // handed over here as well.
        msdk.handleCallback(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        msdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        msdk.onPause();
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy, while the activity is still whole.
        msdk.onDestory(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        msdk.onActivityResult(requestCode, resultCode, data);
    }
}
