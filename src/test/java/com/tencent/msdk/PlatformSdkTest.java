/*
 * Exercises the QQ, QQ group and HTTP DNS wrappers directly, below the public SDK interface. It
 * fakes an installed QQ through the shadow package manager, reads the QQ API object's private
 * login fields by reflection, and inspects the activities the game starts. The listener tests feed
 * results straight into the QQ login and share listeners and compare the NATIVE lines they leave,
 * relying on the base class to clear those lines before each test. Tests that null qqApi or
 * currentActivity in the shared environment restore them in finally blocks so later steps see the
 * initialised state.
 */
package com.tencent.msdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.sdkwrapper.group.GroupSdk;
import com.tencent.msdk.sdkwrapper.httpdns.HttpDnsBridge;
import com.tencent.msdk.sdkwrapper.qq.QQSdk;
import com.tencent.msdk.sdkwrapper.qq.ShareInfoForQQ;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class PlatformSdkTest extends SdkTestBase {

    /**
     * Registers a QQ package with the given versionName; the group test calls it again with lower
     * versions to change what is installed.
     */
    private void installQQ(String version) {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mobileqq";
        p.versionName = version;
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        shadowOf(game.getPackageManager()).installPackage(p);
    }

    /**
     * Reads a private field of the environment's Tencent object by reflection; the cast limits it
     * to String fields, and expiresIn is compared as a string too.
     */
    private String qqField(String name) throws Exception {
        java.lang.reflect.Field f = Tencent.class.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(MSDKEnv.getInstance().qqApi);
    }

    private Intent nextStarted() {
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void qqLoginStartsQQForResultOrFailsWhenNotInitialised() throws Exception {
        Tencent qq = MSDKEnv.getInstance().qqApi;
        // Nulling qqApi reaches the not-initialised branch; the finally block restores it even if
        // the call throws, so the singleton is not left broken.
        MSDKEnv.getInstance().qqApi = null;
        try {
            QQSdk.qqLogin();
        } finally {
            MSDKEnv.getInstance().qqApi = qq;
        }
        assertNotNull(reached("QQSdk.loginFail(1002, MSDK have not be init!)"));
        assertTrue(printed("WGLogin_lauchQQPlatForm"));
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        // A null openId and token are expected to be stored as empty strings; expiresIn is not
        // checked after that call.
        QQSdk.setLoginState("o1", "tk", 7200);
        assertEquals(Arrays.asList("o1", "tk", "7200"), Arrays.asList(qqField("openId"), qqField("accessToken"), qqField("expiresIn")));
        QQSdk.setLoginState(null, null, 0);
        assertEquals(Arrays.asList("", ""), Arrays.asList(qqField("openId"), qqField("accessToken")));
        QQSdk.setLoginState("o1", "tk", 7200);
        // Lines from the failed login are cleared so the later assertNull on loginFail sees only
        // the second login.
        com.tencent.msdk.stub.NativeCore.lines.clear();
        QQSdk.qqLogin();
        IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(11101, r.requestCode);
        assertEquals("all", r.intent.getStringExtra("scope"));
        assertEquals("1000001", r.intent.getStringExtra("appid"));
        // Starting a successful login is expected to reset the stored openId, token and expiry to
        // "", "" and "0", even though they were just set.
        assertEquals(Arrays.asList("", "", "0"), Arrays.asList(qqField("openId"), qqField("accessToken"), qqField("expiresIn")));
        assertNull(reached("QQSdk.loginFail"));
    }

    @Test
    public void qqLoginListenerResultsReachNative() throws Exception {
        QQSdk.LoginListener l = new QQSdk.LoginListener();
        l.onComplete(new JSONObject("{\"openid\":\"o\"}"));
        l.onComplete("not json");
        l.onError(new UiError(3, "m", "d"));
        l.onError(null);
        l.onCancel();
        // Non-JSON completion data is expected to reach native as null. A null UiError becomes
        // code -1 with an empty detail and a fixed message.
        assertEquals(Arrays.asList("NATIVE QQSdk.sdkLoginComplete({\"openid\":\"o\"})", "NATIVE QQSdk.sdkLoginComplete(null)",
                "NATIVE QQSdk.sdkLoginError(3, m, d)", "NATIVE QQSdk.sdkLoginError(-1, , opensdk happend unknown error!)",
                "NATIVE QQSdk.sdkLoginCancel()"), calls());
    }

    /**
     * Keeps only the lines that record native calls and drops log lines, so the listener tests can
     * compare the exact call sequence.
     */
    private static java.util.List<String> calls() {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (String s : nativeLines()) {
            if (s.startsWith("NATIVE ")) out.add(s);
        }
        return out;
    }

    /**
     * Fills ShareInfoForQQ with fixed values except scene, type and s. The string s fills three
     * parameters, which the assertions show serve as summary, ark JSON or the extMap strings
     * depending on the type. The helper returns null when nothing was started.
     */
    private IntentForResult qqShare(int scene, int type, String s) {
        ShareInfoForQQ info = new ShareInfoForQQ();
        info.synNativeData(scene, type, "t", "d", "u", null, "mu", "mdu", "iu", "", "/p.png", s,
                new String[] {"/a.png", "/b.png"}, "/v.mp4", s, s);
        QQSdk.SendStructMessage("", info);
        return shadowOf(game).getNextStartedActivityForResult();
    }

    @Test
    public void qqShareBuildsTheBundleOfEachMediaType() {
        // The app version name is the appName expected in link and music shares.
        String app = MSDKEnv.getInstance().getAppVersionName();
        // Scene 2 with type 5 is expected as a plain link share: request code 10103, cflag 2 and
        // no req_type extra.
        IntentForResult r = qqShare(2, 5, "x");
        Bundle b = r.intent.getExtras();
        assertEquals(10103, r.requestCode);
        assertEquals(Arrays.asList("t", "d", "u", "iu", app), Arrays.asList(b.getString("title"), b.getString("summary"),
                b.getString("targetUrl"), b.getString("imageUrl"), b.getString("appName")));
        assertEquals(2, b.getInt("cflag"));
        assertFalse(b.containsKey("req_type"));

        r = qqShare(1, 4, "sum");
        assertEquals(10104, r.requestCode);
        assertEquals(4, r.intent.getIntExtra("req_type", 0));
        assertEquals("sum", r.intent.getStringExtra("summary"));
        assertEquals("/v.mp4", r.intent.getStringExtra("videoPath"));
        // An empty summary is expected to omit the summary extra entirely rather than send "".
        assertFalse(qqShare(1, 4, "").intent.hasExtra("summary"));

        r = qqShare(1, 3, "sum");
        assertEquals(10104, r.requestCode);
        assertEquals(3, r.intent.getIntExtra("req_type", 0));
        assertEquals(Arrays.asList("/a.png", "/b.png"), r.intent.getStringArrayListExtra("imageUrl"));
        assertEquals("sum", r.intent.getStringExtra("summary"));

        // Type 2 splits by scene. Scene 2 sends one local image under req_type 5 and code 10103
        // without extMap. Scene 1 sends an image list under req_type 3 and code 10104 with extMap.
        r = qqShare(2, 2, "x");
        assertEquals(10103, r.requestCode);
        assertEquals(5, r.intent.getIntExtra("req_type", 0));
        assertEquals(2, r.intent.getIntExtra("cflag", 0));
        assertEquals("/p.png", r.intent.getStringExtra("imageLocalUrl"));
        assertFalse(r.intent.hasExtra("extMap"));

        r = qqShare(1, 2, "ext");
        assertEquals(10104, r.requestCode);
        assertEquals(3, r.intent.getIntExtra("req_type", 0));
        assertEquals(Arrays.asList("/p.png"), r.intent.getStringArrayListExtra("imageUrl"));
        Bundle ext = r.intent.getBundleExtra("extMap");
        assertEquals("ext", ext.getString("hulian_extra_scene"));
        assertEquals("ext", ext.getString("hulian_call_back"));
        // Empty callback strings still produce an extMap bundle, just an empty one.
        assertTrue(qqShare(1, 2, "").intent.getBundleExtra("extMap").isEmpty());

        r = qqShare(2, 1, "x");
        assertEquals(10103, r.requestCode);
        assertEquals(2, r.intent.getIntExtra("req_type", 0));
        assertEquals(Arrays.asList("mu", "mdu", "iu", "d", "t", app), Arrays.asList(r.intent.getStringExtra("targetUrl"),
                r.intent.getStringExtra("audio_url"), r.intent.getStringExtra("imageUrl"), r.intent.getStringExtra("summary"),
                r.intent.getStringExtra("title"), r.intent.getStringExtra("appName")));
        assertEquals(2, r.intent.getIntExtra("cflag", 0));

        // The ark share keeps its JSON and URL, and scene 1 gives cflag 1.
        r = qqShare(1, 6, "{\"ark\":1}");
        assertEquals(10103, r.requestCode);
        assertEquals("{\"ark\":1}", r.intent.getStringExtra("share_to_qq_ark_info"));
        assertEquals("u", r.intent.getStringExtra("targetUrl"));
        assertEquals(1, r.intent.getIntExtra("cflag", 0));

        // Type 7 and scene 3 are expected to start no activity, so qqShare returns null.
        assertNull(qqShare(2, 7, "x"));
        assertNull(qqShare(3, 2, "x"));
    }

    @Test
    public void qqShareListenerResultsReachNative() {
        QQSdk.ShareListener l = new QQSdk.ShareListener();
        l.onComplete(null);
        l.onCancel();
        l.onError(new UiError(1, "bad", ""));
        l.onError(new UiError(1, null, ""));
        l.onError(null);
        assertEquals(Arrays.asList("NATIVE QQSdk.ShareComplete()", "NATIVE QQSdk.ShareCancel()", "NATIVE QQSdk.ShareError(bad)",
                "NATIVE QQSdk.ShareError()", "NATIVE QQSdk.ShareError(opensdk happend unknown error!)"), calls());
    }

    @Test
    public void qqQueriesAndAddFriend() {
        // With no QQ package installed, the version query is expected to give "" rather than null.
        assertFalse(QQSdk.isQQInstalled());
        assertEquals("", QQSdk.getQQAppVersion());
        installQQ("8.9.0");
        assertTrue(QQSdk.isQQInstalled());
        assertEquals("8.9.0", QQSdk.getQQAppVersion());

        QQSdk.addGameFriendToQQ("fo", "rem", "hello");
        Intent i = nextStarted();
        assertEquals("com.tencent.mobileqq", i.getPackage());
        assertEquals(Arrays.asList("fo", "rem", "hello"), Arrays.asList(i.getStringExtra("fopen_id"),
                i.getStringExtra("friend_label"), i.getStringExtra("add_msg")));
    }

    @Test
    public void qqGroupsNeedQQInstanceActivityAndVersion() {
        // Without QQ installed neither group call starts anything. With QQ present, a missing
        // qqApi and a missing current activity are then each checked to block both calls.
        GroupSdk.bindQQGroup("u", "n", "z", "s");
        GroupSdk.joinQQGroup("k");
        assertNull(nextStarted());
        installQQ("5.1");
        Tencent qq = MSDKEnv.getInstance().qqApi;
        MSDKEnv.getInstance().qqApi = null;
        try {
            GroupSdk.bindQQGroup("u", "n", "z", "s");
            GroupSdk.joinQQGroup("k");
        } finally {
            MSDKEnv.getInstance().qqApi = qq;
        }
        Activity a = MSDKEnv.getInstance().currentActivity;
        MSDKEnv.getInstance().currentActivity = null;
        try {
            GroupSdk.bindQQGroup("u", "n", "z", "s");
            GroupSdk.joinQQGroup("k");
        } finally {
            MSDKEnv.getInstance().currentActivity = a;
        }
        assertNull(nextStarted());

        GroupSdk.bindQQGroup("u", "n", "z", "s");
        Intent i = nextStarted();
        assertEquals(Arrays.asList("u", "n", "z", "s"), Arrays.asList(i.getStringExtra("unionid"),
                i.getStringExtra("union_name"), i.getStringExtra("zoneid"), i.getStringExtra("signature")));
        // Expected version thresholds: binding works at 5.1 but not at 5.0, and joining works at
        // 4.7 but not at 4.6.
        installQQ("5.0");
        GroupSdk.bindQQGroup("u", "n", "z", "s");
        assertNull(nextStarted());
        installQQ("4.7");
        GroupSdk.joinQQGroup("k");
        assertEquals("k", nextStarted().getStringExtra("key"));
        // The successful join is expected to log "ret=true" into the recorded lines.
        assertTrue(printed("ret=true"));
        installQQ("4.6");
        GroupSdk.joinQQGroup("k");
        assertNull(nextStarted());
    }

    @Test
    public void httpDnsGivesTheFirstAddressOrEmpty() {
        // localhost is expected to give its IPv4 loopback address. Empty, null and unresolvable
        // names all give "" rather than null or an exception.
        assertEquals("127.0.0.1", HttpDnsBridge.getIpByName("localhost"));
        assertEquals("", HttpDnsBridge.getIpByName(""));
        assertEquals("", HttpDnsBridge.getIpByName(null));
        assertEquals("", HttpDnsBridge.getIpByName("nonexistent.invalid"));
    }
}
