/*
 * One Robolectric test drives ExampleGameActivity through a scripted session and prints a banner
 * before each stage. The launch intent's extras reach handleCallback during setup. Login and the
 * QQ share are observed on the activity's shadow as activities started for result. The login
 * answer is fed back with receiveResult, which calls onActivityResult and so reaches the SDK.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.api.eWechatScene;
import com.tencent.msdk.consts.EPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the example game under Robolectric: start, a QQ login answered by the QQ app, a share to QQ,
 * a share to WeChat, a URL, then the end of the game. Everything the SDK logs and every call that
 * reaches the native core (the stand-in in stubs/) is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {

    private static void step(String name) {
        System.out.println();
        System.out.println("==== " + name + " ====");
    }

    @Test
    public void run() {
        step("start: launched from the QQ game centre");
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .putExtra("platform", "qq_m")
                .putExtra("openid", "EXAMPLEOPENID")
                .putExtra("atoken", "example-access-token")
                .putExtra("ptoken", "example-pay-token");
        // setup() runs create, start and resume, so onCreate and onResume have both reached the
        // SDK before the first call.
        ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class, launch).setup();
        ExampleGameActivity activity = game.get();

        step("QQ login");
        activity.msdk.WGLogin(EPlatform.ePlatform_QQ);
        // getNextStartedActivityForResult takes the oldest recorded start off the shadow's queue;
        // if login started none it returns null and the print below throws.
        ShadowActivity.IntentForResult toQQ = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("started for result " + toQQ.requestCode + ": " + toQQ.intent);
        // The answer has ret 0, the same openid and token, and expires_in of 7776000 seconds,
        // which is 90 days.
        Intent answer = new Intent().putExtra("response",
                "{\"ret\":0,\"openid\":\"EXAMPLEOPENID\",\"access_token\":\"example-access-token\",\"expires_in\":7776000}");
        // The shadow matches toQQ.intent to its recorded request code and calls onActivityResult
        // with that code, as a real reply would.
        shadowOf(activity).receiveResult(toQQ.intent, Activity.RESULT_OK, answer);

        step("share to QQ");
        String imgUrl = "https://example.com/icon.png";
        // The last argument is the image URL's length, here 28.
        activity.msdk.WGSendToQQ(eQQScene.QQScene_Session, "Example", "Come and play", "https://example.com/game",
                imgUrl, imgUrl.length());
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("started for result " + share.requestCode + ": " + share.intent + " " + share.intent.getExtras());

        step("share to WeChat");
        // An empty thumbnail of length 0; nothing is read back afterwards, so this stage shows
        // only what the SDK prints.
        activity.msdk.WGSendToWeixinWithUrl(eWechatScene.WechatScene_Session, "Example", "Come and play",
                "https://example.com/game", "MSG_INVITE", new byte[0], 0, "example-ext");

        step("open a URL");
        activity.msdk.WGOpenUrl("https://example.com/news");
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity());

        step("end");
        // Pause, stop and destroy run in that order, so onPause and then onDestroy reach the SDK.
        game.pause().stop().destroy();
    }
}
