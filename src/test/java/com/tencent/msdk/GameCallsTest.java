/*
 * Exercises the game-facing calls of SdkTestBase's msdk object under Robolectric, checking what
 * each call leaves behind: entries in the recorded native call log, started intents, requests on a
 * fake WeChat API, shown dialogs and registered receivers. Most checks go through the log helpers
 * here: calls() strips the "NATIVE " mark, arg() cuts out one call's argument text, and
 * assertCalled checks that MSDKInterfaceNative calls were reached. Static state in ChannelUtil,
 * MSDKJniHelper and XingeSdk is read and set by reflection. platformId is saved and reset around
 * each test, so a platform set by one test's handleCallback is undone afterwards.
 */
package com.tencent.msdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.CreateChatroom;
import com.tencent.mm.opensdk.modelbiz.JoinChatroom;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.msdk.api.*;
import com.tencent.msdk.api.refactor.NotifyManager;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.task.TaskManager;
import com.tencent.msdk.framework.task.TinyTaskManager;
import com.tencent.msdk.framework.tools.ChannelUtil;
import com.tencent.msdk.framework.tools.MSDKJniHelper;
import com.tencent.msdk.framework.tools.NetworkChangeReceiver;
import com.tencent.msdk.myapp.autoupdate.WGSaveUpdateObserver;
import com.tencent.msdk.notice.eMSDK_SCREENDIR;
import com.tencent.msdk.qq.ApiName;
import com.tencent.msdk.sdkwrapper.push.XingeSdk;
import com.tencent.msdk.sdkwrapper.wx.WXQrCodeLoginRefactor;
import com.tencent.msdk.stat.eBuglyLogLevel;
import com.tencent.msdk.stub.NativeCore;
import com.tencent.msdk.weixin.BtnBase;
import com.tencent.msdk.weixin.MsgBase;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

public class GameCallsTest extends SdkTestBase {

    /**
     * ChannelUtil.platformId as found before each test; restorePlatformId puts it back.
     */
    private Object platformId;

    /**
     * Finds a declared field of any access and makes it accessible; with get(null) and set(null,
     * ...) the result reaches static fields.
     */
    private static Field f(Class<?> c, String name) throws Exception {
        Field x = c.getDeclaredField(name);
        x.setAccessible(true);
        return x;
    }

    @Before
    public void defaultPlatformId() throws Exception {
        platformId = f(ChannelUtil.class, "platformId").get(null);
        // Every test starts from the default platform id, whatever an earlier test left behind.
        f(ChannelUtil.class, "platformId").set(null, ChannelUtil.PLATFORMID_DEFAULT);
    }

    @After
    public void restorePlatformId() throws Exception {
        f(ChannelUtil.class, "platformId").set(null, platformId);
    }

    /**
     * Clears the static networkChangeReceiver before Initialized, so a receiver kept from an
     * earlier test cannot stand in for one registered for a.
     */
    private void initWithFreshReceiver(Activity a) throws Exception {
        f(MSDKJniHelper.class, "networkChangeReceiver").set(null, null);
        msdk.Initialized(a, info);
    }

    /**
     * Searches the receivers registered on the application for a NetworkChangeReceiver whose
     * register activity is a. A receiver registered for another activity does not count.
     */
    private boolean receiverOn(Activity a) {
        for (ShadowApplication.Wrapper w : shadowOf(game.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetworkChangeReceiver
                    && ((NetworkChangeReceiver) w.broadcastReceiver).getRegisterActivity() == a) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only native call log entries, with the 7-character "NATIVE " mark removed; e.g. "NATIVE
     * WXSdk.platformReqEvent(rq)" becomes "WXSdk.platformReqEvent(rq)". Other log lines are
     * dropped.
     */
    private static List<String> calls() {
        List<String> out = new ArrayList<String>();
        for (String l : nativeLines()) {
            if (l.startsWith("NATIVE ")) {
                out.add(l.substring(7));
            }
        }
        return out;
    }

    /**
     * Each prefix is looked up through reached with the MSDKInterfaceNative. qualifier added, and
     * the prefix itself is the failure message.
     */
    private static void assertCalled(String... prefixes) {
        for (String p : prefixes) {
            assertNotNull(p, reached("MSDKInterfaceNative." + p));
        }
    }

    /**
     * The cut assumes the reached line begins with the 7-character "NATIVE " mark and ends with
     * ")". For the call "QQSdk.platformEvent(", a line "NATIVE QQSdk.platformEvent({...})" gives
     * "{...}".
     */
    private static String arg(String call) {
        String l = reached(call);
        return l.substring(7 + call.length(), l.length() - 1);
    }

    /**
     * Adds an installed package with the given versionName to Robolectric's package manager, which
     * is enough for the SDK's package lookups and version queries to find it.
     */
    private void install(String pkg, String version) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = version;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        shadowOf(game.getPackageManager()).installPackage(p);
    }

    @Test
    public void initializedFillsEnvStartsNativeThenLogsVersions() throws Exception {
        // A second activity is used so the checks can show that env takes the activity passed in,
        // not the test's game activity.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        initWithFreshReceiver(other);
        MSDKEnv env = MSDKEnv.getInstance();
        assertSame(info, env.gameInfo);
        assertSame(other, env.currentActivity);
        assertSame(other.getApplication(), env.application);
        assertNotNull(env.cocosAdapter);
        // wxApi's runtime class is a subclass, so its appId is read through the field declared on
        // the superclass.
        assertEquals("wx0000000000000001", f(env.wxApi.getClass().getSuperclass(), "appId").get(env.wxApi));
        assertEquals("1000001", f(Tencent.class, "appId").get(env.qqApi));
        assertEquals("1000001", f(XingeSdk.class, "mQqAppId").get(XingeSdk.getInstance()));
        assertEquals("wx0000000000000001", f(XingeSdk.class, "mWxAppId").get(XingeSdk.getInstance()));
        assertEquals(false, f(XingeSdk.class, "mIsTestEnv").get(XingeSdk.getInstance()));
        List<String> lines = nativeLines();
        int init = lines.indexOf("NATIVE MSDKInterfaceNative.init()");
        assertTrue(init >= 0);
        // Every log line before native init() is scanned, so the QQClient version line must come
        // after init.
        for (int i = 0; i < init; i++) {
            assertFalse(lines.get(i).contains("QQClient: "));
        }
        assertTrue(printed("OpenSDK: 3.3.0.lite") && printed("QQClient: ") && printed("TpushVersion: 3.1"));
        assertTrue(receiverOn(other));
    }

    @Test
    public void lifecycleDrivesTimersNativeAndPushAndReceiverOfItsActivity() throws Exception {
        initWithFreshReceiver(game);
        NativeCore.lines.clear();
        msdk.onResume();
        // onResume starts both task managers and onPause stops both; natively, onPause shows up as
        // onStop.
        assertTrue(TaskManager.getInstance().isRunning() && TinyTaskManager.getInstance().isRunning());
        assertTrue(printed("onResume " + game));
        msdk.onPause();
        assertFalse(TaskManager.getInstance().isRunning() || TinyTaskManager.getInstance().isRunning());
        assertTrue(printed("onPause " + game));
        assertEquals(Arrays.asList("MSDKInterfaceNative.onResume()", "MSDKInterfaceNative.onStop()"), calls());
        Field xg = f(XingeSdk.class, "mIsInitXG");
        // mIsInitXG is forced true so the test can see the destroy of an unrelated activity reset
        // it to false. That destroy leaves game's receiver registered; only destroying game
        // removes it.
        xg.set(XingeSdk.getInstance(), true);
        msdk.onDestory(Robolectric.buildActivity(Activity.class).setup().get());
        assertCalled("onDestroy()");
        assertEquals(false, xg.get(XingeSdk.getInstance()));
        assertTrue(receiverOn(game));
        msdk.onDestory(game);
        assertFalse(receiverOn(game));
    }

    @Test
    public void qqGameCentreLaunchReachesNativeOnceWithPlatformIdSetFirst() throws Exception {
        Intent i = new Intent().putExtra("platform", "qzone_m").putExtra("current_uin", "123")
                .putExtra("atoken", "at").putExtra("ptoken", "pt");
        msdk.handleCallback(i);
        // current_uin is removed from the intent once it is handled, which is why handling the
        // same intent again below sends no second platformEvent.
        assertFalse(i.hasExtra("current_uin"));
        assertSame(i, game.getIntent());
        assertEquals("qzone_m", ChannelUtil.getPlatformId());
        JSONObject ev = new JSONObject(arg("QQSdk.platformEvent("));
        assertEquals("123", ev.getString("openid"));
        assertEquals("at", ev.getString("atoken"));
        assertEquals("pt", ev.getString("ptoken"));
        assertEquals("qzone_m", ev.getJSONObject("extinfo").getString("platform"));
        NativeCore.lines.clear();
        msdk.handleCallback(i);
        assertNull(reached("QQSdk.platformEvent("));
        // When an intent carries both extras, an explicit openid ("o9") is sent instead of
        // current_uin's "1".
        msdk.handleCallback(new Intent().putExtra("current_uin", "1").putExtra("openid", "o9"));
        assertEquals("o9", new JSONObject(arg("QQSdk.platformEvent(")).getString("openid"));
    }

    @Test
    public void weChatEventsPassSchemeAndEmptyLaunchesIgnoredWakeUpFromHall() {
        msdk.handleCallback(new Intent().putExtra("wx_event_type", 1).putExtra("wx_event_data", "rq"));
        msdk.handleCallback(new Intent().putExtra("wx_event_type", 2).putExtra("wx_event_data", "rs"));
        // wx_event_type 1 goes to platformReqEvent and 2 to platformRespEvent, each with
        // wx_event_data as its argument.
        assertEquals(Arrays.asList("WXSdk.platformReqEvent(rq)", "WXSdk.platformRespEvent(rs)"), calls());
        NativeCore.lines.clear();
        Intent before = game.getIntent();
        msdk.handleCallback(new Intent());
        msdk.handleCallback(null);
        assertSame(before, game.getIntent());
        // Even with WeChat and QQ extras present, an intent marked fromShemeActivity reaches no
        // native call.
        msdk.handleCallback(new Intent().putExtra("fromShemeActivity", "1").putExtra("current_uin", "1")
                .putExtra("wx_event_type", 1));
        assertEquals(0, calls().size());
        // wakeUpFromHall is true for a current_uin or a non-empty platform; an empty platform, no
        // extras or null gives false.
        assertTrue(msdk.wakeUpFromHall(new Intent().putExtra("current_uin", "1")));
        assertTrue(msdk.wakeUpFromHall(new Intent().putExtra("platform", "qq_m")));
        assertFalse(msdk.wakeUpFromHall(new Intent().putExtra("platform", "").putExtra("x", "y")));
        assertFalse(msdk.wakeUpFromHall(new Intent()));
        assertFalse(msdk.wakeUpFromHall(null));
    }

    @Test
    public void qqLoginAndShareResultsReachNativeOtherCodesDropped() {
        Intent ok = new Intent().putExtra("response", "{\"openid\":\"o1\"}");
        Intent err = new Intent().putExtra("error", 7).putExtra("error_description", "bad");
        // 11101 and 10102 are login results and 10103 and 10104 are share results; 10100 reaches
        // nothing. A login error sends its code and description, followed by an empty third
        // argument.
        msdk.onActivityResult(11101, Activity.RESULT_OK, ok);
        msdk.onActivityResult(10102, Activity.RESULT_CANCELED, null);
        msdk.onActivityResult(11101, Activity.RESULT_OK, err);
        msdk.onActivityResult(10103, Activity.RESULT_OK, ok);
        msdk.onActivityResult(10104, Activity.RESULT_CANCELED, null);
        msdk.onActivityResult(10103, Activity.RESULT_OK, err);
        msdk.onActivityResult(10100, Activity.RESULT_OK, ok);
        assertEquals(Arrays.asList("QQSdk.sdkLoginComplete({\"openid\":\"o1\"})", "QQSdk.sdkLoginCancel()",
                "QQSdk.sdkLoginError(7, bad, )", "QQSdk.ShareComplete()", "QQSdk.ShareCancel()",
                "QQSdk.ShareError(bad)"), calls());
    }

    @Test
    public void loginStartsQQLoginOrSendsWeChatAuth() {
        // Both calls start the QQ client for result, and WGLoginOpt returns 0.
        msdk.WGLogin(EPlatform.ePlatform_QQ);
        assertEquals(0, msdk.WGLoginOpt(EPlatform.ePlatform_QQ, 30));
        for (int n = 0; n < 2; n++) {
            // Takes the two QQ requests in the order they were started; each is checked the same
            // way.
            IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
            assertEquals(11101, r.requestCode);
            assertEquals("com.tencent.mobileqq", r.intent.getPackage());
            assertEquals("1000001", r.intent.getStringExtra("appid"));
            assertEquals("all", r.intent.getStringExtra("scope"));
        }
        FakeWXAPI wx = fakeWeChat();
        msdk.WGLogin(EPlatform.ePlatform_Weixin);
        msdk.WGLoginOpt(EPlatform.ePlatform_Weixin, 30);
        // For WeChat, each call sends a SendAuth request to the fake API instead of starting an
        // activity.
        assertEquals(2, wx.requests.size());
        SendAuth.Req a = (SendAuth.Req) wx.last();
        assertTrue(a.scope.startsWith("snsapi_userinfo,snsapi_friend,snsapi_message"));
        assertEquals("none", a.state);
        // The QR test shows WeChat logs as 1, so here QQ logs as 2.
        assertCalled("WGLogin(2)", "WGLoginOpt(2, 30)", "WGLogin(1)", "WGLoginOpt(1, 30)");
    }

    @Test
    public void qrCodeLoginShowsQrViewAndAccountCallsReachNative() {
        // Clears any dialog left by an earlier test, so showQrImage builds a new one instead of
        // reusing an old dialog.
        WXQrCodeLoginRefactor.getInstance().finishView();
        msdk.WGQrCodeLogin(EPlatform.ePlatform_Weixin);
        // The dialog is built inside runOnUiThread, so the main looper has to run before the
        // dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertSame(game, d.getOwnerActivity());
        // startView's signature request reaches the native core through ViewManager.
        assertTrue(reached("ViewManager.sendToNative(").contains("get_qr_signature"));
        WXQrCodeLoginRefactor.getInstance().finishView();
        msdk.WGLogout();
        msdk.WGSwitchUser(true);
        msdk.WGGetLoginRecord(new LoginRet());
        msdk.WGRefreshWXToken();
        msdk.WGGetPaytokenValidTime();
        assertCalled("WGQrCodeLogin(1)", "WGLogout()", "WGSwitchUser(true)", "WGGetLoginRecord(",
                "WGRefreshWXToken()", "WGGetPaytokenValidTime()");
    }

    @Test
    public void groupsAndFriendsStartQQIntentsAndWeChatRequests() {
        // QQ is installed first so the QQ group and friend calls below start their intents.
        install("com.tencent.mobileqq", "8.9.0");
        FakeWXAPI wx = fakeWeChat();
        msdk.WGBindQQGroup("u1", "union", "z1", "sig");
        Intent b = shadowOf(game).getNextStartedActivity();
        assertEquals("com.tencent.tauth.action.BIND_GROUP", b.getAction());
        assertEquals("u1|union|z1|sig", b.getStringExtra("unionid") + "|" + b.getStringExtra("union_name") + "|"
                + b.getStringExtra("zoneid") + "|" + b.getStringExtra("signature"));
        msdk.WGJoinQQGroup("k1");
        assertEquals("k1", shadowOf(game).getNextStartedActivity().getStringExtra("key"));
        msdk.WGAddGameFriendToQQ("f1", "lab", "hi");
        Intent m = shadowOf(game).getNextStartedActivity();
        assertEquals("f1|lab|hi", m.getStringExtra("fopen_id") + "|" + m.getStringExtra("friend_label") + "|"
                + m.getStringExtra("add_msg"));
        msdk.WGOpenWeiXinDeeplink("weixin://dl/x");
        Intent v = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, v.getAction());
        assertEquals(Uri.parse("weixin://dl/x"), v.getData());
        msdk.WGCreateWXGroup("u1", "room", "nick");
        msdk.WGJoinWXGroup("u2", "nick2");
        msdk.WGAddCardToWXCardPackage("c1", "ts", "sg");
        // The three WeChat requests are recorded in call order: create room, join room, add card.
        CreateChatroom.Req c = (CreateChatroom.Req) wx.requests.get(0);
        assertEquals("create_room|u1|room|nick", c.transaction + "|" + c.groupId + "|" + c.chatroomName + "|" + c.chatroomNickName);
        JoinChatroom.Req j = (JoinChatroom.Req) wx.requests.get(1);
        assertEquals("join_room|u2|nick2", j.transaction + "|" + j.groupId + "|" + j.chatroomNickName);
        AddCardToWXCardPackage.WXCardItem card = ((AddCardToWXCardPackage.Req) wx.requests.get(2)).cardArrary.get(0);
        assertEquals("c1", card.cardId);
        assertTrue(card.cardExtMsg.contains("\"timestamp\":\"ts\",\"signature\":\"sg\""));
        GameGuild g = new GameGuild();
        msdk.WGUnbindQQGroup("g", "u");
        msdk.WGQueryQQGroupInfo("u", "z");
        msdk.WGQueryQQGroupKey("g");
        msdk.WGQueryWXGroupInfo("u", "o1,o2");
        msdk.WGUnbindWeiXinGroup("u");
        // ISJOINED goes to the native core as 1.
        msdk.WGQueryWXGroupStatus("u", eStatusType.ISJOINED);
        msdk.WGSendToWXGroup(1, 2, "u", "t", "d", "e", "m", "i", "x");
        msdk.WGCreateQQGroupV2(g);
        msdk.WGQueryBindGuildV2("gid", 3);
        msdk.WGBindExistQQGroupV2(g, "gid", "gn");
        // For WGQQGroupV2, unused string arguments are empty and an unused count is 0; the guild
        // query passes null for the guild.
        assertCalled("WGUnbindQQGroup(g, u)", "WGQueryQQGroupInfo(u, z)", "WGQueryQQGroupKey(g)",
                "WGQueryWXGroupInfo(u, o1,o2)", "WGUnbindWeiXinGroup(u)", "WGQueryWXGroupStatus(u, 1)",
                "WGSendToWXGroup(1, 2, u, t, d, e, m, i, x)", "WGQQGroupV2(WGCreateQQGroupV2, " + g + ", , , 0)",
                "WGQQGroupV2(WGQueryBindGuildV2, null, gid, , 3)", "WGQQGroupV2(WGBindExistQQGroupV2, " + g + ", gid, gn, 0)");
    }

    @SuppressWarnings("unchecked")
    private static <T> T observer(Class<T> c) {
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> null);
    }

    @Test
    public void observerSettersKeepTheirObserver() {
        WGPlatformObserver p = observer(WGPlatformObserver.class);
        WGRealNameAuthObserver r = observer(WGRealNameAuthObserver.class);
        WGWebviewObserver w = observer(WGWebviewObserver.class);
        WGGroupObserver g = observer(WGGroupObserver.class);
        WGSaveUpdateObserver s = observer(WGSaveUpdateObserver.class);
        msdk.WGSetObserver(p);
        msdk.WGSetRealNameAuthObserver(r);
        msdk.WGSetWebviewObserver(w);
        msdk.WGSetGroupObserver(g);
        msdk.WGSetSaveUpdateObserver(s);
        // Each setter stores the very object it was given, as NotifyManager's getters return it.
        assertSame(p, NotifyManager.getPlatformObserver());
        assertSame(r, NotifyManager.getRealNameAuthObserver());
        assertSame(w, NotifyManager.getWebviewObserver());
        assertSame(g, NotifyManager.getGroupObserver());
        assertSame(s, NotifyManager.getSaveUpdateObserver());
    }

    @Test
    public void platformQueriesAnswerFromPackagesAndWeChatApi() {
        assertEquals("3.2.22a", msdk.WGGetVersion());
        assertEquals("00000000", msdk.WGGetChannelId());
        FakeWXAPI wx = fakeWeChat();
        wx.installed = false;
        wx.supportApi = 0;
        // With neither client installed, both report not installed, yet QQ still reports API
        // support.
        assertFalse(msdk.WGIsPlatformInstalled(EPlatform.ePlatform_QQ) || msdk.WGIsPlatformInstalled(EPlatform.ePlatform_Weixin));
        assertFalse(msdk.WGIsPlatformSupportApi(EPlatform.ePlatform_Weixin));
        assertTrue(msdk.WGIsPlatformSupportApi(EPlatform.ePlatform_QQ));
        // Without the QQ package, its app version is "".
        assertEquals("", msdk.WGGetPlatformAPPVersion(EPlatform.ePlatform_QQ));
        install("com.tencent.mobileqq", "8.9.0");
        install("com.tencent.mm", "8.0.1");
        wx.installed = true;
        // A supported API level equal to the WeChat SDK's own Build.SDK_INT makes WeChat's API
        // count as supported.
        wx.supportApi = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        assertTrue(msdk.WGIsPlatformInstalled(EPlatform.ePlatform_QQ) && msdk.WGIsPlatformInstalled(EPlatform.ePlatform_Weixin));
        assertTrue(msdk.WGIsPlatformSupportApi(EPlatform.ePlatform_Weixin));
        assertEquals("8.9.0", msdk.WGGetPlatformAPPVersion(EPlatform.ePlatform_QQ));
        assertEquals("8.0.1", msdk.WGGetPlatformAPPVersion(EPlatform.ePlatform_Weixin));
        assertCalled("WGGetVersion()", "WGGetChannelId()", "WGIsPlatformInstalled(2)", "WGIsPlatformSupportApi(1)",
                "WGGetPlatformAPPVersion(1)");
    }

    @Test
    public void otherCallsReachNativeWithEnumValuesAndGameCentreMessageInOrder() {
        // WGCheckApiSupport answers false for this API here.
        assertFalse(msdk.WGCheckApiSupport(ApiName.eApiName_WGJoinQQGroup));
        msdk.WGBuglyLog(eBuglyLogLevel.eBuglyLogLevel_W, "l");
        msdk.WGReportException(eExceptionType.eExceptionType_Lua, "n", "m", "s", null);
        msdk.WGOpenUrl("u", eMSDK_SCREENDIR.eMSDK_SCREENDIR_LANDSCAPE);
        msdk.WGSendMessageToWechatGameCenter("f", "t", "c", new MsgBase("link", "m"), new BtnBase("go", "b"), "x");
        msdk.WGGetPf("gc");
        msdk.WGGetPfKey();
        msdk.WGSetPermission(4);
        msdk.WGShowNotice("s");
        msdk.WGFeedback("fb");
        msdk.WGEndGameStatus("s", 1, 2);
        // Enum arguments are sent as their numbers: WGJoinQQGroup is 1, log level W is 3, Lua is 1
        // and landscape is 2. The game centre message sends MsgBase's type on its own, followed by
        // the JSON that MsgBase.toString and BtnBase.toString give.
        assertCalled("WGCheckApiSupport(1)", "WGBuglyLog(3, l)", "WGReportException(1, n, m, s, null)",
                "WGOpenUrl(u, 2)", "WGSendMessageToWechatGameCenter(f, t, c, link, {\"type\":\"link\",\"url\":\"m\"}, "
                        + "{\"name\":\"go\",\"url\":\"b\"}, x)",
                "WGGetPf(gc)", "WGGetPfKey()", "WGSetPermission(4)", "WGShowNotice(s)", "WGFeedback(fb)",
                "WGEndGameStatus(s, 1, 2)");
    }
}
