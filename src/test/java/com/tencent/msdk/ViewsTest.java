/*
 * Robolectric tests drive the SDK's view layer end to end. Each test feeds JSON messages into
 * ViewManager.recvMessage in the form native sends them, then checks the activities launched, the
 * dialogs and views shown, and the events sent back, which it reads from the recorded native call
 * lines. Web view screens report by launching JumpShareActivity with a view_ipc_message extra, so
 * relay() builds those activities to drain and decode the messages. The setup step clears the
 * ViewManager instance field and makes game the current activity, so launches are read from game's
 * shadow.
 */
package com.tencent.msdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.msdkview.MSDKViewPanel;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.notice.AlertMsgActivity;
import com.tencent.msdk.stub.NativeCore;
import com.tencent.msdk.webview.JumpShareActivity;
import com.tencent.msdk.webview.WebViewActivity;
import com.tencent.msdk.webview.WebViewResID;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ViewsTest extends SdkTestBase {
    /**
     * Constant values are the literal view and method names the manager matches in messages;
     * START, SEND and FINISH also serve as intent extra keys, as the assertions on started intents
     * show.
     */
    private static final String WEB = "view_name_webview", START = "method_start_view",
            SEND = "method_send_event", FINISH = "method_finish_view", URL = "http://game.test/page";

    @Before
    public void views() {
        // Clearing the instance field means getInstance() starts each test from a cleared field,
        // so panels registered by an earlier test are not reused.
        ViewManager.instance = null;
        // Views launch from the current activity, and started() reads launches only from game's
        // shadow, so this must point at game.
        MSDKEnv.getInstance().currentActivity = game;
    }

    /**
     * Wraps the three parts in the message JSON that recvMessage parses; info is always passed as
     * a string, even when it holds JSON.
     */
    private static void recv(String view, String method, String info) throws Exception {
        ViewManager.getInstance().recvMessage(new JSONObject().put("view_name", view)
                .put("view_method_name", method).put("view_event_info", info).toString());
    }

    private static void idle() {
        // Dialogs and views posted to the main looper only appear after queued tasks run, which is
        // why tests call this after messages that show UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The event of this view and req_type that reached native, or null. */
    private static JSONObject event(String view, String reqType) throws Exception {
        for (String l : nativeLines()) {
            if (l.startsWith("NATIVE ViewManager.sendToNative(")) {
                // 32 is the length of the prefix "NATIVE ViewManager.sendToNative(", and the
                // trailing ")" is dropped, leaving the JSON message.
                JSONObject m = new JSONObject(l.substring(32, l.length() - 1));
                // view_event_info arrives as a JSON string nested in the message, so it is parsed
                // a second time to read req_type.
                JSONObject e = new JSONObject(m.getString("view_event_info"));
                if (view.equals(m.getString("view_name")) && SEND.equals(m.getString("view_method_name"))
                        && reqType.equals(e.optString("req_type"))) {
                    return e;
                }
            }
        }
        return null;
    }

    private Intent started(Class<?> cls) {
        // getNextStartedActivity consumes the intent, so each call checks a later launch; a null
        // here fails with an exception rather than an assertion.
        Intent i = shadowOf(game).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static View view(Activity a, String name) {
        // Resources are looked up by name at run time because these ids are referenced by string,
        // not through a generated R field.
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    // View manager
    @Test
    public void startWebViewCarriesConfigX5SwitchAndAppIds() throws Exception {
        String config = "{\"open_url\":\"u\",\"webview_close_x5\":true}";
        recv(WEB, START, config);
        Intent i = started(WebViewActivity.class);
        // The raw config string is forwarded unchanged under the START key, and its
        // webview_close_x5 flag is also copied into a boolean extra.
        assertEquals(config, i.getStringExtra(START));
        assertTrue(i.getBooleanExtra("webview_close_x5", false));
        assertEquals("1000001", i.getStringExtra("qqappid"));
        assertEquals("wx0000000000000001", i.getStringExtra("wxappid"));
        recv(WEB, START, "not json");
        // With unparsable config the launch still happens, and because the assertion default is
        // true, a false result shows the extra was written as false.
        assertFalse(started(WebViewActivity.class).getBooleanExtra("webview_close_x5", true));
    }

    @Test
    public void eventsGoToWebViewAndRegisteredPanelsOthersDropped() throws Exception {
        recv(WEB, FINISH, "");
        // FINISH and SEND for the web view are both delivered by launching WebViewActivity again
        // with the method name as the extra key.
        assertTrue(started(WebViewActivity.class).hasExtra(FINISH));
        recv(WEB, SEND, "{}");
        assertEquals("{}", started(WebViewActivity.class).getStringExtra(SEND));
        final List<String> got = new ArrayList<String>();
        MSDKViewPanel panel = new MSDKViewPanel() {
            public String getViewName() { return "p"; }
            public void finishView() { got.add("finish"); }
            public void recvEvent(String e) { got.add(e); }
        };
        // For other names the manager routes to a registered panel: SEND reaches recvEvent, FINISH
        // reaches finishView, and any other method is ignored.
        assertTrue(ViewManager.getInstance().addView(panel));
        recv("p", SEND, "e1");
        recv("p", FINISH, "");
        recv("p", "other", "e2");
        ViewManager.getInstance().removeView(panel);
        recv("p", SEND, "e3");
        // Messages missing either view_name or view_method_name are dropped; the final null launch
        // check shows the web view variant started nothing.
        ViewManager.getInstance().recvMessage("{\"view_method_name\":\"method_send_event\"}");
        ViewManager.getInstance().recvMessage("{\"view_name\":\"view_name_webview\"}");
        assertEquals(Arrays.asList("e1", "finish"), got);
        // Only the two launches consumed earlier occurred; panel traffic and dropped messages
        // launched no activity.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void rollNoticeShowsThenEmptyRollMsgHidesIt() throws Exception {
        recv("view_name_notice", START, "{\"rollMsg\":\"Maintenance at ten\"}");
        idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The roll notice is added as the last child of the content frame.
        TextView roll = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Maintenance at ten", roll.getText().toString());
        recv("view_name_notice", START, "{\"rollMsg\":\"\"}");
        idle();
        // An empty rollMsg removes the same TextView instead of showing blank text.
        assertNull(roll.getParent());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void sendEventReachesNativeEmptyMessageDoesNot() throws Exception {
        ViewManager.getInstance().sendEvent("v", SEND, "{\"req_type\":\"x\"}");
        // view_event_info is embedded as an escaped string inside the outer JSON, matching the
        // double parse in event().
        assertEquals("NATIVE ViewManager.sendToNative({\"view_name\":\"v\",\"view_method_name\":\"method_send_event\","
                + "\"view_event_info\":\"{\\\"req_type\\\":\\\"x\\\"}\"})", reached("ViewManager.sendToNative("));
        // Clearing the recorded lines makes the following null check see only what the two sends
        // produced.
        NativeCore.lines.clear();
        ViewManager.getInstance().sendMessage("");
        ViewManager.getInstance().sendMessage(null);
        // Both empty and null messages are dropped before reaching native.
        assertNull(reached("ViewManager.sendToNative("));
    }

    // Web view screen
    private ActivityController<WebViewActivity> openWeb(boolean qq, boolean wx) throws Exception {
        // screen_orientation 2 is the value the landscape assertion below depends on; the share
        // icon flags decide which entries the more sheet lists.
        recv(WEB, START, new JSONObject().put("open_url", URL).put("show_qq_share_icon", qq)
                .put("show_wx_share_icon", wx).put("screen_orientation", 2).toString());
        return Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup();
    }

    /** Builds JumpShareActivity from each message the screen sent; returns the messages. */
    private static List<JSONObject> relay(Activity a) throws Exception {
        List<JSONObject> out = new ArrayList<JSONObject>();
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            assertEquals(JumpShareActivity.class.getName(), i.getComponent().getClassName());
            // Each relay activity must finish right after setup, since it only forwards its
            // message.
            assertTrue(Robolectric.buildActivity(JumpShareActivity.class, i).setup().get().isFinishing());
            out.add(0, new JSONObject(i.getStringExtra("view_ipc_message")));
        }
        return out;
    }

    @Test
    public void webViewLoadsUrlWithOrientationAndUserAgentAndReportsOpen() throws Exception {
        WebViewActivity a = openWeb(true, false).get();
        WebView wv = (WebView) a.findViewById(WebViewResID.webview);
        // The screen loads open_url from the START config.
        assertEquals(URL, wv.getUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The user agent suffix carries the same QQ and WeChat app ids passed as intent extras.
        assertTrue(wv.getSettings().getUserAgentString().endsWith(" MSDK/3.2.22a QQAPPID/1000001 WXAPPID/wx0000000000000001"));
        List<JSONObject> sent = relay(a);
        assertEquals("report_tbs_version", sent.get(0).getString("req_type"));
        assertEquals("webview_open", sent.get(1).getString("req_type"));
        // Relayed messages also reach native as sendToNative events of the web view, and the TBS
        // report carries a tbs_version field.
        assertNotNull(event(WEB, "report_tbs_version").getString("tbs_version"));
        assertNotNull(event(WEB, "webview_open"));
        a.findViewById(WebViewResID.openByQQBrowser).performClick();
        // With QQ Browser absent, the button shows an alert titled with this message instead of
        // launching it.
        assertEquals("QQ Browser is not installed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        a.findViewById(WebViewResID.return_app).performClick();
        assertTrue(a.isFinishing());
    }

    private static WebViewActivity sheet(WebViewActivity a, String titles, int pick) throws Exception {
        // Draining the open-time messages first means the caller's relay sees only the share
        // message triggered by the pick.
        relay(a);
        a.findViewById(WebViewResID.more).performClick();
        GridView g = (GridView) ShadowDialog.getLatestDialog().findViewById(WebViewResID.dlg_gridview);
        List<Object> got = new ArrayList<Object>();
        for (int i = 0; i < g.getCount(); i++) {
            // Each grid item is a map, and its title is the label shown on the sheet.
            got.add(((Map<?, ?>) g.getItemAtPosition(i)).get("title"));
        }
        assertEquals(titles, got.toString());
        // pick is the item position, so pick 1 in "[Share to QQ, Share to Qzone, Open in other
        // browser]" selects Qzone.
        g.performItemClick(null, pick, pick);
        return a;
    }

    @Test
    public void moreSheetListsAllowedSharesAndSendsTheChosenOne() throws Exception {
        // Choosing Qzone, position 1, sends button_send_to_qq with webview_scene 1 and the page
        // URL as target.
        JSONObject qq = relay(sheet(openWeb(true, false).get(), "[Share to QQ, Share to Qzone, Open in other browser]", 1)).get(0);
        assertEquals("button_send_to_qq", qq.getString("req_type"));
        assertEquals(1, qq.getInt("webview_scene"));
        assertEquals(URL, qq.getString("webview_target_url"));
        // Only WeChat shown: position 1 is Moments, which again maps to webview_scene 1 under
        // button_send_to_wx.
        JSONObject wx = relay(sheet(openWeb(false, true).get(), "[Share to WeChat, Share to Moments, Open in other browser]", 1)).get(0);
        assertEquals("button_send_to_wx", wx.getString("req_type"));
        assertEquals(1, wx.getInt("webview_scene"));
        assertNotNull(event(WEB, "button_send_to_wx"));
        // With neither share flag, only the browser item remains at position 0, and it starts an
        // ACTION_VIEW intent for the page URL.
        Intent i = shadowOf(sheet(openWeb(false, false).get(), "[Open in other browser]", 0)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(URL, i.getDataString());
    }

    @Test
    public void fullScreenEventHidesBarsAndFinishEventCloses() throws Exception {
        ActivityController<WebViewActivity> c = openWeb(false, false);
        View title = c.get().findViewById(WebViewResID.titleBar), tools = c.get().findViewById(WebViewResID.toolbar);
        recv(WEB, SEND, "{\"req_type\":\"set_fullscreen\",\"isFullScreen\":true}");
        // A SEND for the web view launches WebViewActivity again, and newIntent delivers that
        // intent to the running screen, which applies the event.
        c.newIntent(started(WebViewActivity.class));
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, tools.getVisibility());
        recv(WEB, SEND, "{\"req_type\":\"set_fullscreen\",\"isFullScreen\":false}");
        c.newIntent(started(WebViewActivity.class));
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, tools.getVisibility());
        recv(WEB, FINISH, "");
        c.newIntent(started(WebViewActivity.class));
        // FINISH delivered the same way closes the running screen.
        assertTrue(c.get().isFinishing());
        recv(WEB, SEND, "{\"req_type\":\"set_fullscreen\",\"isFullScreen\":true}");
        WebViewActivity launched = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        // A fresh screen launched by a fullscreen event still shows its toolbar, so the event is
        // not applied at creation.
        assertEquals(View.VISIBLE, launched.findViewById(WebViewResID.toolbar).getVisibility());
    }

    @Test
    public void jsBridgeGamelinePictureFileChooserAndDownloads() throws Exception {
        WebViewActivity a = openWeb(false, false).get();
        relay(a);
        WebView wv = (WebView) a.findViewById(WebViewResID.webview);
        WebChromeClient cc = wv.getWebChromeClient();
        final String[] got = new String[1];
        JsPromptResult r = new JsPromptResult() {
            public void confirm(String s) { got[0] = s; }
            public void confirm() { got[0] = ""; }
            public void cancel() { }
        };
        // A JSON prompt naming WGSendMessageToNative is handled, confirmed with an empty result
        // and relayed as javascript_method with its other fields kept.
        assertTrue(cc.onJsPrompt(wv, URL, "{\"MsdkMethod\":\"WGSendMessageToNative\",\"MsgData\":\"hi\"}", "", r));
        assertEquals("", got[0]);
        JSONObject m = relay(a).get(0);
        assertEquals("javascript_method", m.getString("req_type"));
        assertEquals("hi", m.getString("MsgData"));
        assertNotNull(event(WEB, "javascript_method"));
        // WGSendToQQ with a data URL has its image written to a file: the relayed message drops
        // imgData and gives the file path in imgUrl.
        assertTrue(cc.onJsPrompt(wv, URL, "{\"MsdkMethod\":\"WGSendToQQ\",\"imgData\":\"data:image/png;base64,AQID\"}", "", r));
        m = relay(a).get(0);
        assertFalse(m.has("imgData"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(m.getString("imgUrl")).toPath()));
        // A malformed image payload still relays the request, but with an empty imgUrl.
        assertTrue(cc.onJsPrompt(wv, URL, "{\"MsdkMethod\":\"WGSendToQQ\",\"imgData\":\"data:image/png;base64,AQIDB\"}", "", r));
        assertEquals("", relay(a).get(0).getString("imgUrl"));
        Files.write(new File(a.getExternalCacheDir(), "wxgameline").toPath(), new byte[] {4, 5, 6});
        // WGGetWXGameLinePicture reads the wxgameline file in external cache and confirms the
        // prompt with its encoded bytes.
        assertTrue(cc.onJsPrompt(wv, URL, "{\"MsdkMethod\":\"WGGetWXGameLinePicture\"}", "", r));
        // trim drops trailing whitespace the encoder may append.
        assertEquals("BAUG", got[0].trim());
        assertFalse(cc.onJsPrompt(wv, URL, "plain", "", r));
        // Prompts that are not JSON, or that come from a URL other than the opened one, are
        // declined and relay nothing, as the empty relay below checks.
        assertFalse(cc.onJsPrompt(wv, "http://other.test/page", "{\"MsdkMethod\":\"WGSendMessageToNative\",\"MsgData\":\"hi\"}", "", r));
        assertTrue(relay(a).isEmpty());

        // The "none" marker shows the callback was really called when the canceled case later sets
        // it to null.
        final Object[] chosen = {"none"};
        com.tencent.smtt.sdk.ValueCallback<Uri[]> cb = new com.tencent.smtt.sdk.ValueCallback<Uri[]>() {
            public void onReceiveValue(Uri[] v) { chosen[0] = v; }
        };
        // The file chooser is shown through ACTION_CHOOSER started for result; the callback is
        // held until the result arrives.
        assertTrue(cc.onShowFileChooser(wv, cb, null));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://f/1")));
        // An OK result with data yields a one-element array holding the chosen URI.
        assertEquals(Uri.parse("content://f/1"), ((Uri[]) chosen[0])[0]);
        cc.onShowFileChooser(wv, cb, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A canceled result passes null to the callback.
        assertNull(chosen[0]);
        // A download started in the page launches an activity whose data is the download URL.
        shadowOf((android.webkit.WebView) wv.getView()).getDownloadListener().onDownloadStart(URL + ".apk", "", "", "", 1);
        assertEquals(URL + ".apk", shadowOf(a).getNextStartedActivity().getDataString());
    }

    // Real-name screen, notices, diff-account dialog and QR view
    @Test
    public void realNameFormCommitsShowsResultAndReturnsToGame() throws Exception {
        String rn = "view_name_real_name_auth";
        recv(rn, START, "{}");
        // The real-name START launches NameAuthActivity, built from the exact intent that was
        // started.
        ActivityController<NameAuthActivity> c = Robolectric.buildActivity(NameAuthActivity.class, started(NameAuthActivity.class)).setup();
        NameAuthActivity a = c.get();
        ((EditText) view(a, "msdk_name_auth_user_name")).setText("Li Lei");
        ((Spinner) view(a, "msdk_name_auth_identity_type")).setSelection(1);
        ((EditText) view(a, "msdk_name_auth_identity_number")).setText("X123");
        // Commit sends the form fields; spinner position 1 is reported as identity_type 2.
        view(a, "msdk_name_auth_commit").performClick();
        JSONObject commit = event(rn, "commit");
        assertEquals("Li Lei", commit.getString("user_name"));
        assertEquals(2, commit.getInt("identity_type"));
        assertEquals("X123", commit.getString("identity_number"));
        recv(rn, SEND, "{\"req_type\":\"open_result_dialog\",\"auth_result\":3,\"auth_msg\":\"Bad number\"}");
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // auth_result 3 gives the failure title, with auth_msg shown as the message.
        assertEquals("Verification failed", shadowOf(d).getTitle());
        assertEquals("Bad number", shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Dismissing the result dialog with its positive button reports close_result_dialog.
        assertNotNull(event(rn, "close_result_dialog"));
        recv(rn, SEND, "{\"req_type\":\"open_result_dialog\",\"auth_result\":0}");
        idle();
        d = ShadowAlertDialog.getLatestAlertDialog();
        // auth_result 0 gives the success title.
        assertEquals("Verification passed", shadowOf(d).getTitle());
        view(a, "msdk_name_auth_return_game").performClick();
        assertNotNull(event(rn, "return_game"));
        // Return to game sends return_game and finishes the screen.
        assertTrue(a.isFinishing());
        c.destroy();
        recv(rn, SEND, "{\"req_type\":\"open_result_dialog\"}");
        idle();
        // After the screen is destroyed, an open_result_dialog event shows no new dialog.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void alertNoticeShowsAndSendsMoreAndClose() throws Exception {
        // The notice START carries alert_notice_info, which launches AlertMsgActivity with title,
        // content and more_url.
        recv("view_name_notice", START, "{\"alert_notice_info\":{\"title\":\"Update\",\"content\":\"New season\",\"more_url\":\"m\"}}");
        AlertMsgActivity a = Robolectric.buildActivity(AlertMsgActivity.class, started(AlertMsgActivity.class)).setup().get();
        assertEquals("Update", a.getTitle().toString());
        assertEquals("New season", ((TextView) view(a, "msdk_alert_msg_content")).getText().toString());
        view(a, "msdk_alert_msg_more").performClick();
        assertNotNull(event("view_name_notice", "notice_more_msg"));
        view(a, "msdk_alert_msg_close").performClick();
        assertNotNull(event("view_name_notice", "notice_close"));
        assertTrue(a.isFinishing());
        // Launching directly with an intent skips the manager, to test notices without more_url or
        // without any notice info.
        Intent i = new Intent(game, AlertMsgActivity.class).putExtra(START, "{\"alert_notice_info\":{\"content\":\"c\"}}");
        a = Robolectric.buildActivity(AlertMsgActivity.class, i).setup().get();
        // Without more_url the more button is hidden.
        assertEquals(View.GONE, view(a, "msdk_alert_msg_more").getVisibility());
        i.putExtra(START, "{}");
        // Without alert_notice_info the screen finishes at once.
        assertTrue(Robolectric.buildActivity(AlertMsgActivity.class, i).setup().get().isFinishing());
    }

    @Test
    public void diffAccountDialogSendsTheChoice() throws Exception {
        String da = "view_name_diffaccount";
        // A SEND to the diff-account view shows a dialog whose positive button sends switch_launch
        // and negative button sends switch_local.
        recv(da, SEND, "");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(event(da, "switch_launch"));
        recv(da, SEND, "");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(event(da, "switch_local"));
    }

    @Test
    public void qrViewShowsDialogAsksSignatureAndCancelCloses() throws Exception {
        String qr = "view_name_qrcode";
        // use_msdk_layout true shows the SDK's QR dialog and at once asks native for a signature.
        recv(qr, START, "{\"use_msdk_layout\":true}");
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertNotNull(event(qr, "get_qr_signature"));
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel reports qrcode_close and dismisses the dialog.
        assertNotNull(event(qr, "qrcode_close"));
        assertFalse(d.isShowing());
        // Clearing lines makes the next signature check prove a fresh request.
        NativeCore.lines.clear();
        recv(qr, START, "{}");
        idle();
        // Without use_msdk_layout no new AlertDialog is shown, yet the signature is still
        // requested.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(event(qr, "get_qr_signature"));
        recv(qr, FINISH, "");
    }
}
