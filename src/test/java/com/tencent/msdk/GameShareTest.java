/*
 * Checks that each QQ and WeChat share call on the SDK interface produces the expected outgoing
 * request. QQ shares are read back from the next activity the game started for result, and its
 * request code and extras bundle are compared field by field. WeChat shares are caught by the fake
 * WeChat API from the base class. The gameline call is checked through the lines recorded by the
 * native core stub. Each test relies on the base class having initialised the SDK and cleared
 * those lines first.
 */
package com.tencent.msdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.*;
import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.api.eWechatScene;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class GameShareTest extends SdkTestBase {

    /**
     * Takes the next started-for-result activity off the game's shadow, so calling it once per
     * share reads the results in share order. If nothing was started, r is null and reading
     * requestCode throws.
     */
    private Bundle toQQ(int requestCode) {
        IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        assertEquals("com.tencent.mobileqq", r.intent.getPackage());
        return r.intent.getExtras();
    }

    /**
     * Joins the bundle's values for the given keys with "|" in key order, so one assertion covers
     * several extras; a missing key appends "null". For example, title "t" and summary "d" give
     * "t|d". The separator is skipped while the builder is still empty, so an empty first value
     * would also drop the separator before the second.
     */
    private static String get(Bundle b, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(sb.length() == 0 ? "" : "|").append(b.get(k));
        }
        return sb.toString();
    }

    @Test
    public void eachQQShareStartsTheQQAppWithItsBundle() {
        eQQScene chat = eQQScene.QQScene_Session, zone = eQQScene.QQScene_QZone;
        // The session scene is expected to give cflag 2 and the QZone scene cflag 1, as the music
        // share below shows; both use request code 10103.
        msdk.WGSendToQQ(chat, "t", "d", "u", "i", 1);
        assertEquals("t|d|u|i|2", get(toQQ(10103), "title", "summary", "targetUrl", "imageUrl", "cflag"));
        msdk.WGSendToQQWithMusic(zone, "t", "d", "mu", "md", "i");
        assertEquals("2|t|d|mu|md|i|1", get(toQQ(10103), "req_type", "title", "summary", "targetUrl", "audio_url", "imageUrl", "cflag"));
        msdk.WGSendToQQWithPhoto(chat, "/p.png");
        assertEquals("5|/p.png|2", get(toQQ(10103), "req_type", "imageLocalUrl", "cflag"));
        // The QZone photo variant with scene and callback strings instead goes out under request
        // code 10104, with imageUrl as a one-element list and the two strings in a nested extMap
        // bundle.
        msdk.WGSendToQQWithPhoto(zone, "/p.png", "sc", "ext");
        Bundle b = toQQ(10104);
        assertEquals("3|[/p.png]", get(b, "req_type", "imageUrl"));
        assertEquals("sc|ext", get(b.getBundle("extMap"), "hulian_extra_scene", "hulian_call_back"));
        msdk.WGSendToQQWithRichPhoto("s", new ArrayList<String>(Arrays.asList("/a", "/b")));
        assertEquals("3|s|[/a, /b]", get(toQQ(10104), "req_type", "summary", "imageUrl"));
        msdk.WGSendToQQWithVideo("s", "/v.mp4");
        assertEquals("4|s|/v.mp4", get(toQQ(10104), "req_type", "summary", "videoPath"));
        msdk.WGSendToQQWithArk(chat, "t", "d", "u", "i", "{}");
        assertEquals("t|d|u|i|{}|2", get(toQQ(10103), "title", "summary", "targetUrl", "imageUrl", "share_to_qq_ark_info", "cflag"));
        // The same photo call is also forwarded to the native core with the QZone scene printed as
        // 1; reached finds it by prefix among the recorded lines.
        assertNotNull(reached("MSDKInterfaceNative.WGSendToQQWithPhoto(1, /p.png, sc, ext)"));
    }

    @Test
    public void eachWeChatShareSendsItsRequest() throws Exception {
        // The fake replaces the WeChat API in the environment, so sendReq records each request
        // instead of reaching an app.
        FakeWXAPI wx = fakeWeChat();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A real 40x30 PNG is encoded so the image byte arrays are valid, and the same bytes are
        // written to a cache file for the path-based photo share.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        File file = new File(game.getCacheDir(), "share.png");
        FileOutputStream fo = new FileOutputStream(file);
        fo.write(png);
        fo.close();
        eWechatScene chat = eWechatScene.WechatScene_Session, line = eWechatScene.WechatScene_Timeline;
        msdk.WGSendToWeixin("t", "d", "tag", png, png.length, "ext");
        msdk.WGSendToWeixinWithUrl(line, "t", "d", "wu", "tag", png, png.length, "ext");
        msdk.WGSendToWeixinWithPhoto(chat, "tag", png, png.length);
        msdk.WGSendToWeixinWithPhoto(line, "tag", png, png.length, "ext", "act");
        msdk.WGSendToWeixinWithPhotoPath(chat, "tag", file.getPath(), "ext", "act");
        msdk.WGSendToWeixinWithMusic(line, "t", "d", "mu", "md", "tag", png, png.length, "ext", "act");
        msdk.WGSendToWeixinWithVideo(chat, "t", "d", "th", "vu", "/v.mp4", "tag", "act", "ext");
        msdk.WGSendToWXWithMiniApp(1, "t", "d", png, png.length, "wu", "gh_1", "p/a", true, "ext", "act");
        // Expected transaction label and media object class for each call, in call order; the fake
        // appends requests as they are sent, so index i matches the i-th call above.
        String[] tx = {"appdata", "webpage", "img", "img", "img", "music", "appdata", "appdata"};
        Class<?>[] kind = {WXAppExtendObject.class, WXWebpageObject.class, WXImageObject.class, WXImageObject.class,
                WXImageObject.class, WXMusicObject.class, WXGameVideoFileObject.class, WXMiniProgramObject.class};
        assertEquals(8, wx.requests.size());
        SendMessageToWX.Req[] r = wx.requests.toArray(new SendMessageToWX.Req[0]);
        for (int i = 0; i < 8; i++) {
            assertEquals(tx[i], r[i].transaction);
            // Calls alternate session and timeline starting with session, and these are expected
            // as scene 0 and 1, so i % 2 gives the expected scene. The plain WGSendToWeixin takes
            // no scene and is expected at 0; the mini-app call passes 1 directly.
            assertEquals(i % 2, r[i].scene);
            assertTrue(kind[i].isInstance(r[i].message.mediaObject));
        }
        // For the app-extend request the tag string is expected in extInfo, while title,
        // description and ext land on the message.
        assertEquals("tag", ((WXAppExtendObject) r[0].message.mediaObject).extInfo);
        assertEquals("t|d|ext", r[0].message.title + "|" + r[0].message.description + "|" + r[0].message.messageExt);
        assertEquals("wu", ((WXWebpageObject) r[1].message.mediaObject).webpageUrl);
        assertEquals("ext|act", r[3].message.messageExt + "|" + r[3].message.messageAction);
        assertEquals(file.getPath(), ((WXImageObject) r[4].message.mediaObject).imagePath);
        WXMusicObject mu = (WXMusicObject) r[5].message.mediaObject;
        assertEquals("mu|md", mu.musicUrl + "|" + mu.musicDataUrl);
        WXGameVideoFileObject v = (WXGameVideoFileObject) r[6].message.mediaObject;
        assertEquals("/v.mp4|vu|th", v.filePath + "|" + v.videoUrl + "|" + v.thumbUrl);
        WXMiniProgramObject mini = (WXMiniProgramObject) r[7].message.mediaObject;
        assertEquals("wu|gh_1|p/a|true", mini.webpageUrl + "|" + mini.userName + "|" + mini.path + "|" + mini.withShareTicket);
    }

    @Test
    public void gamelineRefusesNullAndPassesTheLength() {
        // A null image must stop before the native call and log a message instead. A 3-byte array
        // is then forwarded with its length, 3, taken from the array.
        msdk.WGShareToWXGameline(null, "x");
        assertNull(reached("MSDKInterfaceNative.WGShareToWXGameline("));
        assertTrue(printed("img data is null"));
        msdk.WGShareToWXGameline(new byte[3], "x");
        assertEquals("NATIVE MSDKInterfaceNative.WGShareToWXGameline(byte[3], 3, x)",
                reached("MSDKInterfaceNative.WGShareToWXGameline("));
    }
}
