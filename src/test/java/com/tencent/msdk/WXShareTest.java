/*
 * Tests WXSdk's login, share, group, card, deeplink, gameline and platform calls against a fake
 * WeChat API. Each test installs the fake with fakeWeChat, calls a static WXSdk entry point and
 * checks the request the fake recorded, or lines that the SdkTestBase helpers reached and printed
 * find. The private helpers build PNG bytes in memory, read back image sizes, fill a share request
 * and write cache files. Tests that change shared static state, such as MSDKEnv's wxApi or
 * ConfigManager.configFileName, put it back in a finally block so that later calls and tests see
 * the original.
 */
package com.tencent.msdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.CreateChatroom;
import com.tencent.mm.opensdk.modelbiz.JoinChatroom;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXGameVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.sdkwrapper.wx.ShareInfoForWX;
import com.tencent.msdk.sdkwrapper.wx.WXSdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

public class WXShareTest extends SdkTestBase {

    /**
     * Builds a w by h PNG. The seed 7 makes the noisy pixels identical on every run. Fully opaque
     * random colours compress poorly, so a noisy 300x300 image goes past 32000 bytes; a single
     * colour compresses to a few bytes. PNG is lossless, so the quality argument of 100 has no
     * effect.
     */
    private static byte[] png(int w, int h, boolean noisy) {
        int[] px = new int[w * h];
        Random r = new Random(7);
        for (int i = 0; i < px.length; i++) px[i] = noisy ? 0xff000000 | r.nextInt(0x1000000) : 0xff3366cc;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Returns {width, height} of the decoded image, so data must decode to a bitmap; a null from
     * decodeByteArray would end in a NullPointerException.
     */
    private static int[] size(byte[] data) {
        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
        return new int[] {b.getWidth(), b.getHeight()};
    }

    /**
     * Scene 1 and title "t" are the values that send and the share test check on the built
     * request.
     */
    private static ShareInfoForWX info(int type, byte[] thumb) {
        ShareInfoForWX i = new ShareInfoForWX();
        i.media_type = type;
        i.scene = 1;
        i.title = "t";
        i.thumbData = thumb;
        return i;
    }

    /**
     * Writes the bytes into the application cache directory, replacing any file of that name, and
     * returns it so a test can pass its path as imagePath.
     */
    private static File file(String name, byte[] data) throws Exception {
        File f = new File(MSDKEnv.getInstance().application.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
        return f;
    }

    /**
     * Sends one share and checks that exactly one request was recorded, and that it carries the
     * open id and scene 1 from info; the caller then inspects the returned request.
     */
    private SendMessageToWX.Req send(FakeWXAPI wx, ShareInfoForWX i) {
        int before = wx.requests.size();
        assertTrue(WXSdk.SendStructMessage("oid", i));
        assertEquals(before + 1, wx.requests.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) wx.last();
        assertEquals("oid", req.openId);
        assertEquals(1, req.scene);
        return req;
    }

    /**
     * Covers all three failure routes of wxLogin and the two scope strings. With no wxApi, the
     * login fails with 2004 and "not init". With the default config, the scope ends in
     * snsapi_base; with a config file name that points at no file, the scope stops at
     * snsapi_message. With sendResult false, sending the request fails and is reported with the
     * same code.
     */
    @Test
    public void wxLoginSendsAuthWithExtraScopeOrFails() {
        IWXAPI real = MSDKEnv.getInstance().wxApi;
        MSDKEnv.getInstance().wxApi = null;
        try {
            WXSdk.wxLogin();
        } finally {
            MSDKEnv.getInstance().wxApi = real;
        }
        assertNotNull(reached("WXSdk.loginFail(2004, MSDK have not be init!)"));

        FakeWXAPI wx = fakeWeChat();
        WXSdk.wxLogin();
        SendAuth.Req req = (SendAuth.Req) wx.last();
        assertEquals("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_base", req.scope);
        assertEquals("none", req.state);
        String cfg = ConfigManager.configFileName;
        ConfigManager.configFileName = "absent.ini";
        try {
            WXSdk.wxLogin();
        } finally {
            ConfigManager.configFileName = cfg;
        }
        assertEquals("snsapi_userinfo,snsapi_friend,snsapi_message", ((SendAuth.Req) wx.last()).scope);
        // Matches by prefix, so no send failure has been reported yet; this separates the later
        // send failure from the earlier init failure.
        assertNull(reached("WXSdk.loginFail(2004, wxsdk"));
        wx.sendResult = false;
        WXSdk.wxLogin();
        assertNotNull(reached("WXSdk.loginFail(2004, wxsdk send login Req fail!)"));
    }

    /**
     * Covers one share for each media type 2 to 6. The expected thumb sizes scale the longer side
     * down to 200 and keep the aspect ratio: 400x300 halves to 200x150, and 300x600 shrinks by a
     * third to 100x200.
     */
    @Test
    public void wxShareBuildsEachMediaTypeWithScaledThumb() throws Exception {
        FakeWXAPI wx = fakeWeChat();
        ShareInfoForWX i = info(2, png(400, 300, false));
        i.musicUrl = "mu";
        i.musicDataUrl = "md";
        SendMessageToWX.Req req = send(wx, i);
        assertEquals("music", req.transaction);
        assertEquals("t", req.message.title);
        assertEquals("md", ((WXMusicObject) req.message.mediaObject).musicDataUrl);
        assertArrayEquals(new int[] {200, 150}, size(req.message.thumbData));

        i = info(4, png(300, 600, false));
        i.webpageUrl = "https://w";
        req = send(wx, i);
        assertEquals("webpage", req.transaction);
        assertEquals("https://w", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertArrayEquals(new int[] {100, 200}, size(req.message.thumbData));

        // A video share with share_from 1 and no thumb uses transaction "msdkwebpage" and sends no
        // thumbData, so a null thumb is not an error here.
        i = info(3, null);
        i.videoPath = "/v.mp4";
        i.share_from = 1;
        req = send(wx, i);
        assertEquals("msdkwebpage", req.transaction);
        assertEquals("/v.mp4", ((WXGameVideoFileObject) req.message.mediaObject).filePath);
        assertNull(req.message.thumbData);

        // A 40x30 app thumb already fits, so the same bytes are sent unchanged. With no
        // mediaTagName, extInfo falls back to "wgEmptyMediaTagName".
        byte[] small = png(40, 30, false);
        i = info(5, small);
        req = send(wx, i);
        assertEquals("appdata", req.transaction);
        assertArrayEquals(small, req.message.thumbData);
        assertEquals("wgEmptyMediaTagName", ((WXAppExtendObject) req.message.mediaObject).extInfo);
        // The noisy 300x300 PNG is over the 32000-byte app thumb limit. It must be shrunk to fit
        // and still decode as an image.
        byte[] big = png(300, 300, true);
        assertTrue(big.length > 32000);
        i = info(5, big);
        i.mediaTagName = "tag";
        req = send(wx, i);
        assertTrue(req.message.thumbData.length <= 32000);
        assertNotNull(BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length));
        assertEquals("tag", ((WXAppExtendObject) req.message.mediaObject).extInfo);

        // A mini-program thumb may be larger: 900x600 comes out as 750x500, which is the longer
        // side scaled to 750, and stays within 128 KiB.
        i = info(6, png(900, 600, true));
        i.userName = "gh_1";
        i.path = "/p";
        i.withShareTicket = true;
        req = send(wx, i);
        assertEquals("appdata", req.transaction);
        WXMiniProgramObject mini = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals(Arrays.asList("gh_1", "/p"), Arrays.asList(mini.userName, mini.path));
        assertTrue(mini.withShareTicket);
        assertArrayEquals(new int[] {750, 500}, size(req.message.thumbData));
        assertTrue(req.message.thumbData.length <= 128 * 1024);
    }

    /**
     * Covers image shares. When both imagePath and imageData are set, the path wins: imageData is
     * dropped and the thumb, 150x200 from a 300x400 file, is made from the file. An empty path
     * falls back to the data and leaves imagePath null.
     */
    @Test
    public void wxImageShareUsesPathBeforeDataAndRefusesBadImages() throws Exception {
        FakeWXAPI wx = fakeWeChat();
        File f = file("img.png", png(300, 400, false));
        ShareInfoForWX i = info(1, null);
        i.imagePath = f.getPath();
        i.imageData = png(10, 10, false);
        SendMessageToWX.Req req = send(wx, i);
        assertEquals("img", req.transaction);
        WXImageObject img = (WXImageObject) req.message.mediaObject;
        assertEquals(f.getPath(), img.imagePath);
        assertNull(img.imageData);
        assertArrayEquals(new int[] {150, 200}, size(req.message.thumbData));

        i.imagePath = "";
        img = (WXImageObject) send(wx, i).message.mediaObject;
        assertNull(img.imagePath);
        assertArrayEquals(new int[] {10, 10}, size(img.imageData));

        byte[] junk = "not an image".getBytes();
        // Robolectric's decoder now returns null for bytes that are not an image. Each case below
        // must then return false without sending: a missing file, a junk file, junk data, no image
        // at all, a webpage share with a junk thumb, and an app share with a 40000-byte thumb that
        // is both over the limit and undecodable.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        int sent = wx.requests.size();
        i.imagePath = new File(f.getParent(), "missing.png").getPath();
        assertFalse(WXSdk.SendStructMessage("", i));
        i.imagePath = file("junk.png", junk).getPath();
        assertFalse(WXSdk.SendStructMessage("", i));
        i.imagePath = "";
        i.imageData = junk;
        assertFalse(WXSdk.SendStructMessage("", i));
        i.imageData = null;
        assertFalse(WXSdk.SendStructMessage("", i));
        assertFalse(WXSdk.SendStructMessage("", info(4, junk)));
        byte[] bigJunk = new byte[40000];
        assertFalse(WXSdk.SendStructMessage("", info(5, bigJunk)));
        assertEquals(sent, wx.requests.size());
    }

    /**
     * SetLoginState stores the open id "wxo", which the create-group, join-group and add-card
     * requests each carry.
     */
    @Test
    public void wxGroupsCardAndDeeplink() {
        FakeWXAPI wx = fakeWeChat();
        WXSdk.SetLoginState("wxo", "tk", 7200);
        WXSdk.createWXGroup("u", "room", "nick");
        CreateChatroom.Req c = (CreateChatroom.Req) wx.last();
        assertEquals(Arrays.asList("create_room", "u", "room", "nick", "wxo"),
                Arrays.asList(c.transaction, c.groupId, c.chatroomName, c.chatroomNickName, c.openId));
        WXSdk.joinWXGroup("u2", "nick2");
        JoinChatroom.Req j = (JoinChatroom.Req) wx.last();
        assertEquals(Arrays.asList("join_room", "u2", "nick2", "wxo"), Arrays.asList(j.transaction, j.groupId, j.chatroomNickName, j.openId));
        assertTrue(WXSdk.addCardToWXCardPackage("card", "123", "sig"));
        AddCardToWXCardPackage.Req a = (AddCardToWXCardPackage.Req) wx.last();
        assertEquals("wxo", a.openId);
        assertEquals("card", a.cardArrary.get(0).cardId);
        // The card extension message holds the timestamp and signature as given, with empty code
        // and openid fields.
        assertEquals("{\"code\":\"\",\"openid\":\"\",\"timestamp\":\"123\",\"signature\":\"sig\"}", a.cardArrary.get(0).cardExtMsg);
        // A failed send makes addCardToWXCardPackage return false.
        wx.sendResult = false;
        assertFalse(WXSdk.addCardToWXCardPackage("card", "1", "s"));

        // The deeplink is opened as an ACTION_VIEW intent on the game activity with the link as
        // its data.
        WXSdk.OpenWXDeeplink("weixin://dl/moments");
        Intent v = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, v.getAction());
        assertEquals("weixin://dl/moments", v.getDataString());
    }

    /**
     * The cached file is deleted first, so a file left by an earlier run cannot hide whether the
     * oversized picture was written.
     */
    @Test
    public void wxGamelineCachesPictureAndOpensUrl() throws Exception {
        File cached = new File(game.getApplication().getExternalCacheDir(), "wxgameline");
        cached.delete();
        // 512 KiB plus one byte is rejected: a toast is posted, which the main looper must run
        // before it can be read, and no file is written and no URL opened.
        WXSdk.ShareToWXGameline(new byte[512 * 1024 + 1], "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("picture is too large", ShadowToast.getTextOfLatestToast());
        assertNull(reached("MSDKInterfaceNative.WGOpenUrl"));
        assertFalse(cached.exists());

        byte[] pic = png(20, 20, true);
        // A picture within the limit is copied byte for byte to external cache "wxgameline".
        // gameExtra is form-encoded into the opened URL: "&" becomes "%26" and the space becomes
        // "+".
        WXSdk.ShareToWXGameline(pic, "a&b c");
        assertArrayEquals(pic, Files.readAllBytes(cached.toPath()));
        assertNotNull(reached("MSDKInterfaceNative.WGOpenUrl(https://wxgameline.example.com/share?gameextra=a%26b+c)"));
    }

    /**
     * Covers the installed and API-support flags of the fake. An API level of Build.SDK_INT - 1
     * counts as unsupported. The app version is "" until a package com.tencent.mm is installed in
     * the shadow package manager, and then it is that package's versionName.
     */
    @Test
    public void wxPlatformQueriesAndQrSignature() {
        FakeWXAPI wx = fakeWeChat();
        assertTrue(WXSdk.isWXInstalled());
        wx.installed = false;
        assertFalse(WXSdk.isWXInstalled());
        assertTrue(WXSdk.isWXSupportApi());
        wx.supportApi = Build.SDK_INT - 1;
        assertFalse(WXSdk.isWXSupportApi());
        assertEquals("", WXSdk.getWXAppVersion());
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.versionName = "8.0.40";
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        shadowOf(game.getPackageManager()).installPackage(p);
        assertEquals("8.0.40", WXSdk.getWXAppVersion());

        // With an empty wxAppId, onGetQrSignature still prints the signature, and the QR auth it
        // reports has not started.
        info.wxAppId = "";
        WXSdk.onGetQrSignature("n", "1", "sig", false);
        assertTrue(printed("onGetQrSignature sig"));
        assertTrue(printed("QR code auth started : false"));
    }
}
