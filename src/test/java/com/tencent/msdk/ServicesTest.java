/*
 * Tests the SDK's supporting services against Robolectric shadows and stub SDK classes: location,
 * runtime permissions, push, self-update, beacon events, matId, settings storage, JNI helper
 * queries, the network receiver, channel reading, platform id and logging. Much of the state under
 * test sits in static fields of push, beacon, update and channel classes. The fld/rd/wr reflection
 * helpers therefore reset or inspect that state, and tests put back the values they change.
 * Results are checked in the recorded native lines, in shadow state such as started intents,
 * toasts and registered receivers, or in fields of the stub classes.
 */
package com.tencent.msdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPush4Msdk;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.apkchannel.ApkChannelTool;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.permission.PermissionChecker;
import com.tencent.msdk.framework.tools.ChannelUtil;
import com.tencent.msdk.framework.tools.MSDKBeaconUtil;
import com.tencent.msdk.framework.tools.MSDKJniHelper;
import com.tencent.msdk.framework.tools.MSDKMatIdUtil;
import com.tencent.msdk.framework.tools.NetworkChangeReceiver;
import com.tencent.msdk.framework.tools.SettingDBHelper;
import com.tencent.msdk.lbs.LbsRefactor;
import com.tencent.msdk.pf.ApkExternalInfoTool;
import com.tencent.msdk.sdkwrapper.lbs.Lbs;
import com.tencent.msdk.sdkwrapper.myapp.MyappMananger;
import com.tencent.msdk.sdkwrapper.push.MSDKPushUtil;
import com.tencent.msdk.stub.NativeCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class ServicesTest extends SdkTestBase {

    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Accepts either a Class, to reach a static field, or an instance. getDeclaredField sees only
     * fields declared on that exact class, not inherited ones.
     */
    private static Field fld(Object o, String n) throws Exception {
        Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(n);
        f.setAccessible(true);
        return f;
    }

    /**
     * For a static field o is the Class object, which Field.get ignores.
     */
    private static Object rd(Object o, String n) throws Exception {
        return fld(o, n).get(o);
    }

    private static void wr(Object o, String n, Object v) throws Exception {
        fld(o, n).set(o, v);
    }

    /**
     * Grants or denies the permission on the shadow application, which the permission checks in
     * the code under test are expected to see.
     */
    private void perm(boolean on, String p) {
        if (on) shadowOf(game.getApplication()).grantPermissions(p);
        else shadowOf(game.getApplication()).denyPermissions(p);
    }

    @Test
    public void locationSendsPositionCellsWifiOrFailure() {
        perm(true, COARSE);
        Context app = game.getApplicationContext();
        // With permission but no last known location, request 2 is expected to fail with -5.
        Lbs.getLocationInfo(2);
        assertNotNull(reached("Lbs.locationFail(2, -5)"));
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        loc.setLatitude(22.5);
        loc.setLongitude(113.25);
        // Fakes a network fix, one GSM cell and one Wi-Fi scan result, so the success line carries
        // position, cells and Wi-Fi.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setAllCellInfo(
                Collections.<CellInfo>singletonList(CellInfoGsmBuilder.newBuilder().setCellIdentity(
                        CellIdentityGsmBuilder.newBuilder().setCid(7).setLac(9).setMcc("460").setMnc("01").build()).build()));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                new WifiScanResultBuilder().setBssid("aa:bb:cc:dd:ee:ff").setRssi(-40).build()));
        // The public call is expected to use type 2, matching the locationSucceed prefix below.
        msdk.WGGetLocationInfo();
        String line = reached("Lbs.locationSucceed(2, 22.5, 113.25, {");
        // Only substrings are checked: mnc "01" is expected as the number 1, and the Wi-Fi list
        // closes the line.
        assertTrue(line, line.contains("\"qq\":10000}, [{\"cellid\":7,\"lac\":9,\"mcc\":460,\"mnc\":1,")
                && line.endsWith(", [{\"mac\":\"aa:bb:cc:dd:ee:ff\",\"rssi\":-40}])"));
    }

    /** Answers the request with these results; none is a dismissed dialog. */
    private void answer(Intent ask, int... results) {
        // Builds the permission activity from the original ask intent and feeds results straight
        // into its callback, with a null-filled name array of matching length. Every answer must
        // finish the activity.
        PermissionActivity pa = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        pa.onRequestPermissionsResult(ask.getIntExtra("requestCode", 0), new String[results.length], results);
        assertTrue(pa.isFinishing());
    }

    @Test
    public void locationWithoutPermissionAsksThenLocatesOrShowsTip() {
        perm(false, COARSE);
        Lbs.getLocationInfo(1);
        Intent ask = shadowOf(game).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(COARSE + " 10101001 1", ask.getStringExtra("permission") + " "
                + ask.getIntExtra("requestCode", 0) + " " + ask.getStringExtra("extra"));
        // Results with the wrong request code or a non-numeric extra are expected to be ignored,
        // leaving the toast count at 0.
        LbsRefactor.onRequestPermissionResult(10101002, "1", null, new int[] {-1});
        LbsRefactor.onRequestPermissionResult(10101001, "x", null, new int[] {-1});
        assertEquals(0, ShadowToast.shownToastCount());
        // An empty result array, as from a dismissed dialog, shows one toast; a denial shows the
        // location tips string from resources.
        answer(ask);
        assertEquals(1, ShadowToast.shownToastCount());
        answer(ask, -1);
        assertEquals(game.getString(game.getResources().getIdentifier("msdk_open_lbs_tips", "string",
                game.getPackageName())), ShadowToast.getTextOfLatestToast());
        // A grant while the shadow still denies the permission starts another activity and sends
        // nothing to native. Once the permission is granted the answer proceeds to location, which
        // fails with -5 because this test sets no location.
        answer(ask, 0);
        assertNotNull(shadowOf(game).getNextStartedActivity());
        assertNull(reached("Lbs."));
        perm(true, COARSE);
        answer(ask, 0);
        assertNotNull(reached("Lbs.locationFail(1, -5)"));
    }

    @Test
    public void permissionCheckerFollowsGrantsAndManifest() {
        String p = Manifest.permission.READ_PHONE_STATE;
        perm(true, p);
        assertTrue(PermissionChecker.checkPermission(game, p));
        perm(false, p);
        assertFalse(PermissionChecker.checkPermission(game, p));
        // A null context is expected to count as granted, and 34 as the test app's target API.
        assertTrue(PermissionChecker.checkPermission(null, p));
        assertEquals(34, PermissionChecker.getTargetApi(game));
        // An empty extra is expected to leave out the extra key altogether.
        PermissionChecker.requestPermissions(game, COARSE, 7, "");
        Intent i = shadowOf(game).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName() + " " + COARSE + " 7 false", i.getComponent().getClassName()
                + " " + i.getStringExtra("permission") + " " + i.getIntExtra("requestCode", 0) + " " + i.hasExtra("extra"));
        String mic = Manifest.permission.RECORD_AUDIO;
        PermissionChecker.requestPermissions(game, mic, 4242, "voice_chat");
        i = shadowOf(game).getNextStartedActivity();
        assertEquals(mic + " 4242 voice_chat", i.getStringExtra("permission") + " "
                + i.getIntExtra("requestCode", 0) + " " + i.getStringExtra("extra"));
        // Starting the permission activity from that intent is expected to make it request the
        // same permission with the same code.
        PermissionActivity pa = Robolectric.buildActivity(PermissionActivity.class, i).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(pa).getLastRequestedPermission();
        assertEquals(mic + " 4242", asked.requestedPermissions[0] + " " + asked.requestCode);
    }

    /**
     * Reduces the push tag set to which of "QQ" and "WX" are present, in that order.
     */
    private static String qw() {
        Set<String> t = XGPush4Msdk.getTags();
        return (t.contains("QQ") ? "QQ" : "") + (t.contains("WX") ? "WX" : "");
    }

    @Test
    public void pushRegistersTagsAndLocalNotifications() throws Exception {
        // Relaxed JSON with unquoted keys and values for a local notification; custom_content is
        // itself a JSON string.
        String json = "{type:-1,action_type:1,icon_type:-1,lights:-1,ring:-1,vibrate:1,style_id:-1,builderId:-1,"
                + "content:c,custom_content:'{\"k\":1}',activity:'',packageDownloadUrl:'',icon_res:'',packageName:'',"
                + "date:'',hour:'',intent:'',min:'',title:t,url:'',ring_raw:'',small_icon:''}";
        // Before RegisterAppPush, tags and notifications are expected to be refused: the tag is
        // not set and AddLocalNotification returns 0.
        MSDKPushUtil.UninitPush();
        MSDKPushUtil.SetPushTag("t1");
        assertEquals(0, MSDKPushUtil.AddLocalNotification(json));
        assertFalse(XGPush4Msdk.getTags().contains("t1"));
        MSDKPushUtil.RegisterAppPush();
        assertNull(XGPush4Msdk.getDebugServer());
        assertEquals("1000001 false", rd(XGPush4Msdk.class, "qqAppId") + " " + rd(XGPushConfig.class, "debug"));
        assertFalse(XGPush4Msdk.getToken().isEmpty());
        MSDKPushUtil.SetPushTag("t1");
        assertTrue(XGPush4Msdk.getTags().contains("t1"));
        MSDKPushUtil.DeletePushTag("t1");
        assertFalse(XGPush4Msdk.getTags().contains("t1"));
        // The expected outcomes: 0 gives the QQ tag, 2005 switches it to WX alone, and a later
        // call with openid o2 keeps WX and the same token.
        MSDKPushUtil.RegisterAppUserPush(0, 2, "o1");
        assertEquals("QQ", qw());
        MSDKPushUtil.RegisterAppUserPush(2005, 1, "o1");
        assertEquals("WX", qw());
        String token = XGPush4Msdk.getToken();
        MSDKPushUtil.RegisterAppUserPush(1, 2, "o2");
        assertEquals("WX" + token, qw() + XGPush4Msdk.getToken());
        long id = MSDKPushUtil.AddLocalNotification(json);
        assertTrue(id > 0);
        XGLocalMessage m = XGPush4Msdk.getLocalNotifications().get(id);
        // customContent is expected to be parsed into a map that prints as {k=1}, and type -1 in
        // the JSON to be stored as 0.
        assertEquals("{k=1} 0 1 1 t c", rd(m, "customContent") + " " + rd(m, "type") + " " + rd(m, "vibrate") + " "
                + rd(m, "actionType") + " " + rd(m, "title") + " " + rd(m, "content"));
        // Removing the small_icon key is expected to make the add fail with 0.
        assertEquals(0, MSDKPushUtil.AddLocalNotification(json.replace(",small_icon:''", "")));
        MSDKPushUtil.ClearLocalNotifications();
        assertTrue(XGPush4Msdk.getLocalNotifications().isEmpty());
    }

    @Test
    public void selfUpdateChecksStoreAppAndReportsToNative() throws Exception {
        Context app = MSDKEnv.getInstance().application;
        // Clearing the static instance makes the next WGCheckNeedUpdate build a new manager. With
        // application null it is expected to report nothing to native, and WGCheckYYBInstalled
        // then gives -1.
        wr(MyappMananger.class, "instance", null);
        MSDKEnv.getInstance().application = null;
        msdk.WGCheckNeedUpdate();
        MSDKEnv.getInstance().application = app;
        assertEquals(-1, msdk.WGCheckYYBInstalled());
        assertNull(reached("Myapp."));
        wr(MyappMananger.class, "instance", null);
        msdk.WGCheckNeedUpdate();
        // With the application back, the check reaches native. The store app is not installed, so
        // WGCheckYYBInstalled gives 1, and 0 once its package is added.
        assertNotNull(reached("Myapp.onCheckNeedUpdateInfo(0, , 0, 1, , 0)"));
        assertEquals(1, msdk.WGCheckYYBInstalled());
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.android.qqdownloader";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        shadowOf(app.getPackageManager()).installPackage(pi);
        assertEquals(0, msdk.WGCheckYYBInstalled());
        // With no update found, the save-update download is reported as state 4 with -1.
        msdk.WGStartSaveUpdate(true);
        assertNotNull(reached("Myapp.onDownloadAppStateChanged(4, -1, no update to download)"));
        MyappMananger.getInstance().onResume();
        assertTrue(printed("] onResume"));
        // After onDestroy, checks are expected to stop reaching native. The instance is cleared
        // again so other tests start fresh.
        MyappMananger.getInstance().onDestroy();
        NativeCore.lines.clear();
        msdk.WGCheckNeedUpdate();
        assertNull(reached("Myapp."));
        wr(MyappMananger.class, "instance", null);
    }

    @Test
    public void beaconGetsSettingsAndEvents() throws Exception {
        MSDKBeaconUtil.initBeacon("k1", "o1", "c1");
        assertEquals("k1 o1 c1 1.0.1.1", rd(UserAction.class, "appKey") + " " + rd(UserAction.class, "userId") + " "
                + rd(UserAction.class, "channelId") + " " + rd(UserAction.class, "appVersion"));
        MSDKBeaconUtil.setLoginStateToBeasonSDK("o2");
        assertEquals("o2", rd(UserAction.class, "userId"));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("a", "1");
        msdk.WGReportEvent("e1", map, true);
        List<UserAction.Event> ev = UserAction.getEvents();
        UserAction.Event e = ev.get(ev.size() - 1);
        assertEquals("e1 {a=1} true true", e.name + " " + e.params + " " + e.isOk + " " + e.isRealTime);
        // Entries may lack a key or a value, and missing parts are expected as empty strings. The
        // "x" and "{}" reports are expected to add no event, since the last event is still e2.
        msdk.WGReportEvent("e2", "{eventList:[{key:a,value:1},{value:2},{key:b}]}", false);
        msdk.WGReportEvent("e3", "x", false);
        msdk.WGReportEvent("e3", "{}", false);
        ev = UserAction.getEvents();
        e = ev.get(ev.size() - 1);
        // Reuses map to build the expected params: a=1, ""=2 and b="".
        map.put("", "2");
        map.put("b", "");
        assertEquals("e2 " + map + " true false", e.name + " " + e.params + " " + e.isOk + " " + e.isRealTime);
    }

    /**
     * Runs either matId request with one local class that implements both callback interfaces,
     * then waits up to 3 seconds. A timeout is recorded as "timeout"; if neither callback fires in
     * time the result stays null.
     */
    private static String matId(boolean beacon) throws Exception {
        final String[] r = {null};
        final CountDownLatch l = new CountDownLatch(1);
        class Cb implements MSDKBeaconUtil.MatIdCallback, MSDKMatIdUtil.MatIdCallback {
            public void onSuccess(String s) {
                r[0] = s;
                l.countDown();
            }

            public void onTimeout() {
                onSuccess("timeout");
            }
        }
        if (beacon) MSDKBeaconUtil.reqMatid(new Cb());
        else MSDKMatIdUtil.reqMatid(new Cb());
        l.await(3, TimeUnit.SECONDS);
        return r[0];
    }

    @Test
    public void matIdFromSettingMemoryOrBeaconPolling() throws Exception {
        // q is the beacon's QIMEI, the value expected when no matId setting is stored.
        UserAction.initUserAction(game);
        String q = UserAction.getQIMEI();
        // A stored matId is expected to be returned by both paths.
        SettingDBHelper.save("matId", "m1");
        assertEquals("m1 m1", matId(true) + " " + matId(false));
        SettingDBHelper.delete("matId");
        // Resetting firstGetQIMEI makes the beacon path ask again; the fetched value is expected
        // to be saved back into settings.
        wr(MSDKBeaconUtil.class, "firstGetQIMEI", true);
        assertEquals(q, matId(true));
        assertEquals(q, SettingDBHelper.get("matId"));
        SettingDBHelper.delete("matId");
        assertEquals(q, matId(false));
        SettingDBHelper.delete("matId");
        // With an empty QIMEI and both timeouts cut to 10 ms, every request is expected to end in
        // onTimeout. The timeouts are raised back to 10000 afterwards.
        wr(UserAction.class, "qimei", "");
        wr(MSDKBeaconUtil.class, "firstGetQIMEI", true);
        wr(MSDKBeaconUtil.class, "sMatIdTimeOut", 10L);
        wr(MSDKMatIdUtil.class, "sMatIdTimeOut", 10L);
        assertEquals("timeout timeout timeout", matId(true) + " " + matId(true) + " " + matId(false));
        wr(MSDKBeaconUtil.class, "sMatIdTimeOut", 10000L);
        wr(MSDKMatIdUtil.class, "sMatIdTimeOut", 10000L);
        UserAction.initUserAction(game);
        // getQimei is expected to prefer the in-memory value, then the stored matId, then the
        // beacon value.
        MSDKEnv env = MSDKEnv.getInstance();
        env.mQimei = "mem";
        assertEquals("mem", env.getQimei());
        env.mQimei = "";
        SettingDBHelper.save("matId", "s1");
        assertEquals("s1", env.getQimei());
        env.mQimei = "";
        SettingDBHelper.delete("matId");
        assertEquals(q, env.getQimei());
    }

    @Test
    public void settingsStoreGetSaveUpdateDelete() {
        // A missing key reads as "" and update fails on it. save both inserts and overwrites, and
        // deleting twice succeeds both times.
        SettingDBHelper.delete("k");
        assertEquals("", SettingDBHelper.get("k"));
        assertFalse(SettingDBHelper.update("k", "v0"));
        assertTrue(SettingDBHelper.save("k", "v1") && SettingDBHelper.save("k", "v2"));
        assertEquals("v2", SettingDBHelper.get("k"));
        assertTrue(SettingDBHelper.update("k", "v3"));
        assertEquals("v3", SettingDBHelper.get("k"));
        assertTrue(SettingDBHelper.delete("k") && SettingDBHelper.delete("k"));
        assertEquals("", SettingDBHelper.get("k"));
        // Without an application, both save and delete fail; the application is restored so later
        // tests have it.
        MSDKEnv.getInstance().application = null;
        assertFalse(SettingDBHelper.save("k", "v") || SettingDBHelper.delete("k"));
        MSDKEnv.getInstance().application = game.getApplication();
    }
    @Test
    public void jniHelperAnswersFromGameSettingsAndDevice() throws Exception {
        // Once the game info has a version name and code they are joined with a dot, so "2.0" and
        // 7 give "2.0.7".
        assertEquals("1.0.1.1", MSDKJniHelper.getAppVersion());
        info.appVersionName = "2.0";
        info.appVersionCode = 7;
        assertEquals("2.0.7", MSDKJniHelper.getAppVersion());
        assertEquals("1000001 wx0000000000000001 key 1000001 3.2.22a", MSDKJniHelper.getQQAppId() + " "
                + MSDKJniHelper.getWXAppId() + " " + MSDKJniHelper.getMSDKKey() + " " + MSDKJniHelper.getOfferId()
                + " " + MSDKJniHelper.getMSDKVersion());
        // Pins the config values expected from the test app's settings.
        assertEquals("release https://msdk.example.com 1 true true true false true 600", MSDKJniHelper.getMSDKEnv()
                + " " + MSDKJniHelper.getMSDKUrl() + " " + MSDKJniHelper.getRealNameAuthSwitch() + " "
                + MSDKJniHelper.needNotice() + " " + MSDKJniHelper.needAutoRefresh() + " " + MSDKJniHelper.needPush()
                + " " + MSDKJniHelper.needBugly() + " " + MSDKJniHelper.needAutoUpdate() + " "
                + MSDKJniHelper.getNoticeRefreshTime());
        for (String s : new String[] {MSDKJniHelper.getDeviceModel(), MSDKJniHelper.getRamSize(),
                MSDKJniHelper.getRomSize(), MSDKJniHelper.getCPUType(), MSDKJniHelper.getOSVersion(),
                MSDKJniHelper.getResolution(), MSDKJniHelper.getDeciceInfoStr()}) {
            assertFalse(s.isEmpty());
        }
        assertEquals(game.getResources().getDisplayMetrics().density, MSDKJniHelper.getScreenDpi(), 0);
        // Expected orientation codes, read from the activity info in the package manager: 0 for
        // the default, 2 for sensor landscape and 1 for portrait.
        assertEquals(0, MSDKJniHelper.getScreenDirection());
        ActivityInfo ai = game.getPackageManager().getActivityInfo(game.getComponentName(), 0);
        ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        shadowOf(game.getPackageManager()).addOrUpdateActivity(ai);
        assertEquals(2, MSDKJniHelper.getScreenDirection());
        ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        shadowOf(game.getPackageManager()).addOrUpdateActivity(ai);
        assertEquals(1, MSDKJniHelper.getScreenDirection());
        // Either "" or a dotted IPv4 address not starting with 127. is accepted.
        assertTrue(MSDKJniHelper.getLocalIPAddress().matches("|(?!127\\.)\\d+\\.\\d+\\.\\d+\\.\\d+"));
        assertTrue(MSDKJniHelper.getOpenUserAgent().startsWith("AndroidSDK_" + Build.VERSION.SDK_INT + "_"));
        float free = MSDKJniHelper.getFreeRamPercent();
        // -1 is expected when free RAM cannot be measured, otherwise a percentage.
        assertTrue(free == -1 || free >= 0 && free <= 100);
    }

    @Test
    public void urlUtf8PseudoProtocolAndTestEnvTips() {
        // checkUrl matches regexes. The second case shows that a prefix match is not enough: the
        // pattern must cover the whole URL.
        assertTrue(MSDKJniHelper.checkUrl("https://a.qq.com/x", "http://b|https://a\\.qq\\.com/.*"));
        assertFalse(MSDKJniHelper.checkUrl("https://a.qq.com/x.evil", "https://a\\.qq\\.com/x"));
        assertTrue(MSDKJniHelper.isUtf8String("\u4e2d\u6587".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // 0xC3 followed by 0x28 is not a valid UTF-8 sequence, since 0x28 is not a continuation
        // byte; null is rejected too.
        assertFalse(MSDKJniHelper.isUtf8String(new byte[] {(byte) 0xC3, 0x28}) || MSDKJniHelper.isUtf8String(null));
        MSDKJniHelper.openPseudoProtocol("intent://h/p#Intent;scheme=game;component=x.y/.Z;end");
        Intent i = shadowOf(game).getNextStartedActivity();
        assertEquals("game://h/p null true true", i.getDataString() + " " + i.getComponent() + " "
                + i.hasCategory(Intent.CATEGORY_BROWSABLE) + " " + ((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0));
        MSDKJniHelper.openPseudoProtocol(null);
        assertNull(shadowOf(game).getNextStartedActivity());
        MSDKJniHelper.showMSDKTestEnvTips("test env");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("test env", shadowOf(d).getMessage());
    }

    /**
     * Counts only NetworkChangeReceiver registrations, ignoring other receivers.
     */
    private int receivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(game.getApplication()).getRegisteredReceivers()) {
            n += w.broadcastReceiver instanceof NetworkChangeReceiver ? 1 : 0;
        }
        return n;
    }

    @Test
    public void networkNotifierStopsOnlyForRegisteringActivity() throws Exception {
        // Removes any receiver left by initialisation and nulls the static field so the test
        // starts from none. The second start is expected not to register again.
        MSDKJniHelper.stopInternetConnectionNotifier(game);
        wr(MSDKJniHelper.class, "networkChangeReceiver", null);
        MSDKJniHelper.startInternetConnectionNotifier();
        MSDKJniHelper.startInternetConnectionNotifier();
        assertEquals(1, receivers());
        // Stopping from a different activity leaves the receiver; only the registering game stops
        // it.
        MSDKJniHelper.stopInternetConnectionNotifier(Robolectric.buildActivity(Activity.class).get());
        assertEquals(1, receivers());
        MSDKJniHelper.stopInternetConnectionNotifier(game);
        assertEquals(0, receivers());
    }

    @Test
    public void channelFromZipCommentOrSigningBlockElseDefault() throws Exception {
        // The test app carries no channel, so "00000000" is expected.
        assertEquals("00000000", msdk.WGGetChannelId());
        File zip = File.createTempFile("chn", ".apk");
        zip.deleteOnExit();
        ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip));
        z.putNextEntry(new ZipEntry("a"));
        // The channel is read from the CHANNEL= line of the zip comment, while ApkChannelTool
        // finds nothing in a plain zip and gives "".
        z.setComment("X=1\nCHANNEL=10012345");
        z.close();
        assertEquals("10012345 ", ApkExternalInfoTool.readChannelId(zip) + " " + ApkChannelTool.readChannel(zip.getPath()));
        byte[] v = "20001".getBytes();
        // bs = 49 + 5 = 54 is written at both ends of the block. The block spans 8 + bs = 62
        // bytes, a 22-byte record follows for 30 + bs = 84 in all, and that record's int 8 + bs =
        // 62 is the block's end offset.
        int bs = 49 + v.length;
        ByteBuffer b = ByteBuffer.allocate(30 + bs).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(bs).putLong(5).putInt(0x7109871a).put((byte) 0).putLong(4 + v.length).putInt(0x71777777).put(v)
                .putLong(bs).put("APK Sig Block 42".getBytes()).putInt(0x06054b50).putLong(0).putInt(0).putInt(8 + bs)
                .putShort((short) 0);
        Files.write(zip.toPath(), b.array());
        // Now the signing-block reader finds 20001 and the comment reader gives "".
        assertEquals("20001 ", ApkChannelTool.readChannel(zip.getPath()) + " " + ApkExternalInfoTool.readChannelId(zip));
        // A file that is not a zip is expected to make readChannelId throw IOException.
        Files.write(zip.toPath(), "not a zip file at all".getBytes());
        try {
            ApkExternalInfoTool.readChannelId(zip);
            fail();
        } catch (IOException expected) {
        }
    }

    /**
     * Resets the static platformId to "desktop_m", then sets it from a bundle built from
     * alternating key/value arguments.
     */
    private static String pf(String... kv) throws Exception {
        wr(ChannelUtil.class, "platformId", "desktop_m");
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        ChannelUtil.setPlatformIdFromIntent(b);
        return ChannelUtil.getPlatformId();
    }

    @Test
    public void platformIdFirstWinsAndIntentPriority() throws Exception {
        // Expected priority: a non-empty platformId, then platform, then current_uin giving qq_m,
        // wx_callback giving wechat and KEY_REPORT_CHID giving mobile. With no keys the reset
        // value stays.
        assertEquals("p q qq_m wechat mobile desktop_m", pf("platform", "q", "platformId", "p", "current_uin", "1")
                + " " + pf("platformId", "", "platform", "q", "current_uin", "1")
                + " " + pf("current_uin", "1", "wx_callback", "x", "KEY_REPORT_CHID", "c")
                + " " + pf("wx_callback", "x", "KEY_REPORT_CHID", "c") + " " + pf("KEY_REPORT_CHID", "c") + " " + pf());
        // setPlatformId is expected to ignore empty values and keep the first non-empty one, so
        // "b" does not replace "a". The field is reset afterwards.
        ChannelUtil.setPlatformId("");
        ChannelUtil.setPlatformId("a");
        ChannelUtil.setPlatformId("");
        ChannelUtil.setPlatformId("b");
        assertEquals("a", ChannelUtil.getPlatformId());
        wr(ChannelUtil.class, "platformId", "desktop_m");
    }

    private static void logAll() {
        MLog.d("d");
        MLog.i("i");
        MLog.w("w");
        MLog.e("e");
        MLog.w(new IllegalStateException("t"));
        MLog.e(new IllegalStateException("t"));
    }

    @Test
    public void mlogNamesLevelCallerAndLine() {
        // n is taken on the same line as the logAll call because each log line is expected to name
        // this test method and that line, not logAll's own lines.
        int n = new Throwable().getStackTrace()[0].getLineNumber(); logAll();
        final String at = " MSDK [ServicesTest.mlogNamesLevelCallerAndLine:" + n + "] ";
        // Keeps only the lines carrying that caller tag, dropping output from other code.
        List<String> l = nativeLines().stream().filter(s -> s.contains(at)).collect(Collectors.toList());
        assertEquals(Arrays.asList("DEBUG" + at + "d", "INFO" + at + "i", "WARN" + at + "w", "ERROR" + at + "e"),
                l.subList(0, 4));
        // Exception logs start with the exception's toString and may carry more, so only the start
        // is checked.
        assertTrue(l.get(4).startsWith("WARN" + at + "java.lang.IllegalStateException: t")
                && l.get(5).startsWith("ERROR" + at + "java.lang.IllegalStateException: t"));
        // Each extra has a different type. Byte arrays are expected as uppercase hex, so {1, -85}
        // gives "01AB", and a float as "(unknown type)".
        Intent it = new Intent("act").setComponent(new ComponentName("p", "p.C")).putExtra("b", new byte[] {1, -85})
                .putExtra("s", "v").putExtra("l", 5L).putExtra("i", 6).putExtra("f", 1.5f);
        String s = MLog.intentToString(it);
        for (String part : new String[] {"Action: act\n", "Component: ComponentInfo{p/p.C}\n", "b: 01AB\n", "s: v\n",
                "l: 5\n", "i: 6\n", "f: (unknown type)\n"}) {
            assertTrue(s, s.contains(part));
        }
    }
}
