/*
 * Records every call the SDK's Java layer makes into the native core, prints it to standard
 * output, and forwards it to a Java handler where one can serve it: QQSdk, WXSdk, GroupSdk, Lbs,
 * push, Myapp, Beacon or ViewManager. Each call also lands in lines, which the native library does
 * not do. No server is contacted. Calls that need one return false, 0, an empty string or an empty
 * Vector without doing any work, instead of answering from the native core's own state as the
 * library does.
 */
package com.tencent.msdk.stub;

import com.tencent.msdk.api.GameGuild;
import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.RealNameAuthInfo;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.framework.msdkview.ViewParams;
import com.tencent.msdk.framework.tools.MSDKBeaconUtil;
import com.tencent.msdk.framework.tools.MSDKJniHelper;
import com.tencent.msdk.notice.NoticeInfo;
import com.tencent.msdk.sdkwrapper.group.GroupSdk;
import com.tencent.msdk.sdkwrapper.lbs.Lbs;
import com.tencent.msdk.sdkwrapper.myapp.MyappMananger;
import com.tencent.msdk.sdkwrapper.push.MSDKPushUtil;
import com.tencent.msdk.sdkwrapper.push.XingeSdk;
import com.tencent.msdk.sdkwrapper.qq.QQSdk;
import com.tencent.msdk.sdkwrapper.qq.ShareInfoForQQ;
import com.tencent.msdk.sdkwrapper.wx.ShareInfoForWX;
import com.tencent.msdk.sdkwrapper.wx.WXSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's native core (libMSDKSystem.so, not available here). stubs/native/msdk_native.c
 * binds every native method of the Java layer and hands each call here with the same arguments.
 * MLog lines are printed as "LEVEL TAG [Class.method:line] message"; every other call is printed on
 * one line with its name and arguments. The game's calls that a Java handler of the SDK serves are
 * routed to it; the rest (server-side work) answer the plain empty value of their type.
 * Every printed line is also kept in {@link #lines} so that a caller can read what reached the core.
 */
public class NativeCore {

    /** Lines printed so far, in order. */
    public static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

    private static final int LBS_NEARBY = 1;
    private static final int LBS_LOCATION = 2;

    private static void print(String line) {
        lines.add(line);
        System.out.println(line);
    }

    private static void call(String name, Object... args) {
        StringBuilder sb = new StringBuilder("NATIVE ").append(name.replace('_', '.')).append('(');
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            sb.append(i == 0 ? "" : ", ").append(a instanceof byte[] ? "byte[" + ((byte[]) a).length + "]" : String.valueOf(a));
        }
        print(sb.append(')').toString());
    }

    public static void log(String level, String tag, String clsName, String methodName, int lineNumber, String msg) {
        print(level + " " + tag + " [" + clsName + "." + methodName + ":" + lineNumber + "] " + msg);
    }

    /* ---- routing helpers ---- */

    private static void viewMessage(String viewName, String method, JSONObject info) {
        try {
            JSONObject msg = new JSONObject();
            msg.put(ViewManager.VIEW_NAME, viewName);
            msg.put(ViewManager.VIEW_METHOD_NAME, method);
            msg.put(ViewManager.VIEW_EVENT_INFO, info.toString());
            ViewManager.getInstance().recvMessage(msg.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startView(String viewName, JSONObject config) {
        viewMessage(viewName, ViewManager.VIEW_METHOD_START_VIEW, config);
    }

    private static JSONObject webViewConfig(String url) throws JSONException {
        JSONObject config = new JSONObject();
        config.put(ViewParams.VIEW_WEBVIEW_KEY_URL, url);
        config.put(ViewParams.VIEW_WEBVIEW_KEY_SHOW_QQ_SHARE, true);
        config.put(ViewParams.VIEW_WEBVIEW_KEY_SHOW_WX_SHARE, true);
        return config;
    }

    private static void shareToQQ(int scene, int mediaType, String title, String desc, String url, String musicUrl,
            String musicDataUrl, String imageUrl, String imgFilePath, String summary, ArrayList<String> imgFilePaths,
            String videoPath, String extraScene, String messageExt) {
        ShareInfoForQQ info = new ShareInfoForQQ();
        String[] paths = imgFilePaths == null ? new String[0] : imgFilePaths.toArray(new String[0]);
        info.synNativeData(scene, mediaType, title, desc, url, null, musicUrl, musicDataUrl, imageUrl, "", imgFilePath,
                summary, paths, videoPath, extraScene, messageExt);
        QQSdk.SendStructMessage("", info);
    }

    private static ShareInfoForWX wxInfo(int scene, int mediaType, String title, String desc, String mediaTagName,
            String messageExt, String messageAction) {
        ShareInfoForWX info = new ShareInfoForWX();
        info.scene = scene;
        info.media_type = mediaType;
        info.title = title;
        info.description = desc;
        info.mediaTagName = mediaTagName;
        info.messagExt = messageExt;
        info.messageAction = messageAction;
        return info;
    }

    private static boolean isQQ(int platform) {
        return platform == EPlatform.ePlatform_QQ.val();
    }

    private static boolean isWX(int platform) {
        return platform == EPlatform.ePlatform_Weixin.val();
    }

    /* ---- MSDKInterfaceNative: the game's calls ---- */

    public static void MSDKInterfaceNative_init() { call("MSDKInterfaceNative_init"); }
    public static void MSDKInterfaceNative_onDestroy() { call("MSDKInterfaceNative_onDestroy"); }
    public static void MSDKInterfaceNative_onResume() { call("MSDKInterfaceNative_onResume"); }
    public static void MSDKInterfaceNative_onStop() { call("MSDKInterfaceNative_onStop"); }

    private static void login(int platform) {
        if (isQQ(platform)) {
            QQSdk.qqLogin();
        } else if (isWX(platform)) {
            WXSdk.wxLogin();
        }
    }

    public static void MSDKInterfaceNative_WGLogin(int platform) {
        call("MSDKInterfaceNative_WGLogin", platform);
        login(platform);
    }

    public static int MSDKInterfaceNative_WGLoginOpt(int platform, int overtime) {
        call("MSDKInterfaceNative_WGLoginOpt", platform, overtime);
        login(platform);
        return 0;
    }

    public static void MSDKInterfaceNative_WGQrCodeLogin(int platform) {
        call("MSDKInterfaceNative_WGQrCodeLogin", platform);
        try {
            startView(ViewParams.VIEW_NAME_QRCODE, new JSONObject().put(ViewParams.VIEW_QRCODE_KEY_USE_MSDK_LAYOUT, true));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void MSDKInterfaceNative_WGSendToQQ(int scene, String title, String desc, String url, String imgUrl, int imgUrlLen) {
        call("MSDKInterfaceNative_WGSendToQQ", scene, title, desc, url, imgUrl, imgUrlLen);
        shareToQQ(scene, 5, title, desc, url, "", "", imgUrl, "", "", null, "", "", "");
    }

    public static void MSDKInterfaceNative_WGSendToQQWithMusic(int scene, String title, String desc, String musicUrl,
            String musicDataUrl, String imgUrl) {
        call("MSDKInterfaceNative_WGSendToQQWithMusic", scene, title, desc, musicUrl, musicDataUrl, imgUrl);
        shareToQQ(scene, 1, title, desc, "", musicUrl, musicDataUrl, imgUrl, "", "", null, "", "", "");
    }

    public static void MSDKInterfaceNative_WGSendToQQWithPhoto(int scene, String imgFilePath) {
        call("MSDKInterfaceNative_WGSendToQQWithPhoto", scene, imgFilePath);
        shareToQQ(scene, 2, "", "", "", "", "", "", imgFilePath, "", null, "", "", "");
    }

    public static void MSDKInterfaceNative_WGSendToQQWithPhoto(int scene, String imgFilePath, String extraScene, String messageExt) {
        call("MSDKInterfaceNative_WGSendToQQWithPhoto", scene, imgFilePath, extraScene, messageExt);
        shareToQQ(scene, 2, "", "", "", "", "", "", imgFilePath, "", null, "", extraScene, messageExt);
    }

    public static void MSDKInterfaceNative_WGSendToQQWithRichPhoto(String summary, ArrayList<String> imgFilePaths) {
        call("MSDKInterfaceNative_WGSendToQQWithRichPhoto", summary, imgFilePaths);
        shareToQQ(1, 3, "", "", "", "", "", "", "", summary, imgFilePaths, "", "", "");
    }

    public static void MSDKInterfaceNative_WGSendToQQWithVideo(String summary, String videoPath) {
        call("MSDKInterfaceNative_WGSendToQQWithVideo", summary, videoPath);
        shareToQQ(1, 4, "", "", "", "", "", "", "", summary, null, videoPath, "", "");
    }

    public static void MSDKInterfaceNative_WGSendToQQWithArk(int scene, String title, String desc, String url, String imgUrl, String content) {
        call("MSDKInterfaceNative_WGSendToQQWithArk", scene, title, desc, url, imgUrl, content);
        shareToQQ(scene, 6, title, desc, url, "", "", imgUrl, "", "", null, "", "", content);
    }

    public static void MSDKInterfaceNative_WGSendToWeixin(String title, String desc, String mediaTagName, byte[] thumbImgData,
            int thumbImgDataLen, String messageExt) {
        call("MSDKInterfaceNative_WGSendToWeixin", title, desc, mediaTagName, thumbImgData, thumbImgDataLen, messageExt);
        ShareInfoForWX info = wxInfo(0, 5, title, desc, mediaTagName, messageExt, "");
        info.thumbData = thumbImgData;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGSendToWeixinWithUrl(int scene, String title, String desc, String url,
            String mediaTagName, byte[] thumbImgData, int thumbImgDataLen, String messageExt) {
        call("MSDKInterfaceNative_WGSendToWeixinWithUrl", scene, title, desc, url, mediaTagName, thumbImgData, thumbImgDataLen, messageExt);
        ShareInfoForWX info = wxInfo(scene, 4, title, desc, mediaTagName, messageExt, "");
        info.webpageUrl = url;
        info.thumbData = thumbImgData;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGSendToWeixinWithPhoto(int scene, String mediaTagName, byte[] imgData, int imgDataLen) {
        MSDKInterfaceNative_WGSendToWeixinWithPhoto(scene, mediaTagName, imgData, imgDataLen, "", "");
    }

    public static void MSDKInterfaceNative_WGSendToWeixinWithPhoto(int scene, String mediaTagName, byte[] imgData, int imgDataLen,
            String messageExt, String messageAction) {
        call("MSDKInterfaceNative_WGSendToWeixinWithPhoto", scene, mediaTagName, imgData, imgDataLen, messageExt, messageAction);
        ShareInfoForWX info = wxInfo(scene, 1, "", "", mediaTagName, messageExt, messageAction);
        info.imageData = imgData;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGSendToWeixinWithPhotoPath(int scene, String mediaTagName, String imgPath,
            String messageExt, String messageAction) {
        call("MSDKInterfaceNative_WGSendToWeixinWithPhotoPath", scene, mediaTagName, imgPath, messageExt, messageAction);
        ShareInfoForWX info = wxInfo(scene, 1, "", "", mediaTagName, messageExt, messageAction);
        info.imagePath = imgPath;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGSendToWeixinWithMusic(int scene, String title, String desc, String musicUrl,
            String musicDataUrl, String mediaTagName, byte[] imgData, int imgDataLen, String messageExt, String messageAction) {
        call("MSDKInterfaceNative_WGSendToWeixinWithMusic", scene, title, desc, musicUrl, musicDataUrl, mediaTagName, imgData,
                imgDataLen, messageExt, messageAction);
        ShareInfoForWX info = wxInfo(scene, 2, title, desc, mediaTagName, messageExt, messageAction);
        info.musicUrl = musicUrl;
        info.musicDataUrl = musicDataUrl;
        info.thumbData = imgData;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGSendToWeixinWithVideo(int scene, String title, String desc, String thumbUrl,
            String videoUrl, String filePath, String mediaTagName, String messageAction, String messageExt) {
        call("MSDKInterfaceNative_WGSendToWeixinWithVideo", scene, title, desc, thumbUrl, videoUrl, filePath, mediaTagName,
                messageAction, messageExt);
        ShareInfoForWX info = wxInfo(scene, 3, title, desc, mediaTagName, messageExt, messageAction);
        info.videoLowBandUrl = thumbUrl;
        info.videoUrl = videoUrl;
        info.videoPath = filePath;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGSendToWXWithMiniApp(int scene, String title, String desc, byte[] thumbImgData,
            int thumbImgDataLen, String webpageUrl, String userName, String path, boolean withShareTicket,
            String messageExt, String messageAction) {
        call("MSDKInterfaceNative_WGSendToWXWithMiniApp", scene, title, desc, thumbImgData, thumbImgDataLen, webpageUrl,
                userName, path, withShareTicket, messageExt, messageAction);
        ShareInfoForWX info = wxInfo(scene, 6, title, desc, "", messageExt, messageAction);
        info.thumbData = thumbImgData;
        info.webpageUrl = webpageUrl;
        info.userName = userName;
        info.path = path;
        info.withShareTicket = withShareTicket;
        WXSdk.SendStructMessage("", info);
    }

    public static void MSDKInterfaceNative_WGShareToWXGameline(byte[] imgData, int imgDataLen, String gameExtra) {
        call("MSDKInterfaceNative_WGShareToWXGameline", imgData, imgDataLen, gameExtra);
        WXSdk.ShareToWXGameline(imgData, gameExtra);
    }

    public static void MSDKInterfaceNative_WGBindQQGroup(String unionid, String unionName, String zoneid, String signature) {
        call("MSDKInterfaceNative_WGBindQQGroup", unionid, unionName, zoneid, signature);
        GroupSdk.bindQQGroup(unionid, unionName, zoneid, signature);
    }

    public static void MSDKInterfaceNative_WGJoinQQGroup(String qqGroupKey) {
        call("MSDKInterfaceNative_WGJoinQQGroup", qqGroupKey);
        GroupSdk.joinQQGroup(qqGroupKey);
    }

    public static void MSDKInterfaceNative_WGCreateWXGroup(String unionid, String chatRoomName, String chatRoomNickName) {
        call("MSDKInterfaceNative_WGCreateWXGroup", unionid, chatRoomName, chatRoomNickName);
        WXSdk.createWXGroup(unionid, chatRoomName, chatRoomNickName);
    }

    public static void MSDKInterfaceNative_WGJoinWXGroup(String unionid, String chatRoomNickName) {
        call("MSDKInterfaceNative_WGJoinWXGroup", unionid, chatRoomNickName);
        WXSdk.joinWXGroup(unionid, chatRoomNickName);
    }

    public static void MSDKInterfaceNative_WGAddCardToWXCardPackage(String cardId, String timestamp, String sign) {
        call("MSDKInterfaceNative_WGAddCardToWXCardPackage", cardId, timestamp, sign);
        WXSdk.addCardToWXCardPackage(cardId, timestamp, sign);
    }

    public static void MSDKInterfaceNative_WGOpenWeiXinDeeplink(String link) {
        call("MSDKInterfaceNative_WGOpenWeiXinDeeplink", link);
        WXSdk.OpenWXDeeplink(link);
    }

    public static void MSDKInterfaceNative_WGAddGameFriendToQQ(String fopenid, String desc, String message) {
        call("MSDKInterfaceNative_WGAddGameFriendToQQ", fopenid, desc, message);
        QQSdk.addGameFriendToQQ(fopenid, desc, message);
    }

    public static boolean MSDKInterfaceNative_WGGetLocationInfo() {
        call("MSDKInterfaceNative_WGGetLocationInfo");
        Lbs.getLocationInfo(LBS_LOCATION);
        return true;
    }

    public static void MSDKInterfaceNative_WGGetNearbyPersonInfo() {
        call("MSDKInterfaceNative_WGGetNearbyPersonInfo");
        Lbs.getLocationInfo(LBS_NEARBY);
    }

    public static long MSDKInterfaceNative_WGAddLocalNotification(LocalMessage localMessage) {
        call("MSDKInterfaceNative_WGAddLocalNotification", localMessage);
        return XingeSdk.getInstance().addLocalNotification(localMessage);
    }

    public static void MSDKInterfaceNative_WGClearLocalNotifications() {
        call("MSDKInterfaceNative_WGClearLocalNotifications");
        MSDKPushUtil.ClearLocalNotifications();
    }

    public static void MSDKInterfaceNative_WGSetPushTag(String tag) {
        call("MSDKInterfaceNative_WGSetPushTag", tag);
        MSDKPushUtil.SetPushTag(tag);
    }

    public static void MSDKInterfaceNative_WGDeletePushTag(String tag) {
        call("MSDKInterfaceNative_WGDeletePushTag", tag);
        MSDKPushUtil.DeletePushTag(tag);
    }

    public static void MSDKInterfaceNative_WGCheckNeedUpdate() {
        call("MSDKInterfaceNative_WGCheckNeedUpdate");
        MyappMananger.getInstance().checkNeedUpdate();
    }

    public static int MSDKInterfaceNative_WGCheckYYBInstalled() {
        call("MSDKInterfaceNative_WGCheckYYBInstalled");
        return MyappMananger.getInstance().checkYYBInstalled();
    }

    public static void MSDKInterfaceNative_WGStartSaveUpdate(boolean isUseYYB) {
        call("MSDKInterfaceNative_WGStartSaveUpdate", isUseYYB);
        MyappMananger.getInstance().startSaveUpdate(isUseYYB);
    }

    public static void MSDKInterfaceNative_WGReportEvent(String name, String body, boolean isRealTime) {
        call("MSDKInterfaceNative_WGReportEvent", name, body, isRealTime);
        MSDKBeaconUtil.reportEvent(name, body, isRealTime);
    }

    public static void MSDKInterfaceNative_WGReportEvent(String name, HashMap<String, String> params, boolean isRealTime) {
        call("MSDKInterfaceNative_WGReportEvent", name, params, isRealTime);
        MSDKBeaconUtil.reportEvent(true, name, params, isRealTime);
    }

    public static String MSDKInterfaceNative_WGGetVersion() {
        call("MSDKInterfaceNative_WGGetVersion");
        return MSDKJniHelper.getMSDKVersion();
    }

    public static String MSDKInterfaceNative_WGGetChannelId() {
        call("MSDKInterfaceNative_WGGetChannelId");
        return MSDKJniHelper.getChannelId();
    }

    public static boolean MSDKInterfaceNative_WGIsPlatformInstalled(int platform) {
        call("MSDKInterfaceNative_WGIsPlatformInstalled", platform);
        return isQQ(platform) ? QQSdk.isQQInstalled() : isWX(platform) && WXSdk.isWXInstalled();
    }

    public static boolean MSDKInterfaceNative_WGIsPlatformSupportApi(int platform) {
        call("MSDKInterfaceNative_WGIsPlatformSupportApi", platform);
        return isQQ(platform) ? QQSdk.isQQSupportApi() : isWX(platform) && WXSdk.isWXSupportApi();
    }

    public static String MSDKInterfaceNative_WGGetPlatformAPPVersion(int platform) {
        call("MSDKInterfaceNative_WGGetPlatformAPPVersion", platform);
        return isQQ(platform) ? QQSdk.getQQAppVersion() : isWX(platform) ? WXSdk.getWXAppVersion() : "";
    }

    public static void MSDKInterfaceNative_WGOpenUrl(String url) {
        call("MSDKInterfaceNative_WGOpenUrl", url);
        try {
            startView(ViewParams.VIEW_NAME_WEBVIEW, webViewConfig(url));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void MSDKInterfaceNative_WGOpenUrl(String url, int screenDir) {
        call("MSDKInterfaceNative_WGOpenUrl", url, screenDir);
        try {
            startView(ViewParams.VIEW_NAME_WEBVIEW, webViewConfig(url).put(ViewParams.VIEW_WEBVIEW_KEY_SCREEN_ORIENTATION, screenDir));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The game's JSON names the page under "url"; the page opens with both share icons unless the
     * JSON says otherwise, then is told to go full screen.
     */
    public static void MSDKInterfaceNative_WGOpenFullScreenWebViewWithJson(String json) {
        call("MSDKInterfaceNative_WGOpenFullScreenWebViewWithJson", json);
        try {
            JSONObject given = new JSONObject(json);
            JSONObject config = webViewConfig(given.optString("url"));
            for (String key : new String[] {ViewParams.VIEW_WEBVIEW_KEY_SHOW_QQ_SHARE, ViewParams.VIEW_WEBVIEW_KEY_SHOW_WX_SHARE,
                    ViewParams.VIEW_WEBVIEW_KEY_SCREEN_ORIENTATION}) {
                if (given.has(key)) {
                    config.put(key, given.get(key));
                }
            }
            startView(ViewParams.VIEW_NAME_WEBVIEW, config);
            viewMessage(ViewParams.VIEW_NAME_WEBVIEW, ViewManager.VIEW_METHOD_SEND_EVENT, new JSONObject()
                    .put(ViewManager.VIEW_REQ_TYPE, ViewParams.VIEW_WEBVIEW_REQTYPE_SET_FULLSCREEN)
                    .put(ViewParams.VIEW_WEBVIEW_KEY_JS_FULLSCREEN, true));
        } catch (JSONException e) {
            print("NATIVE WGOpenFullScreenWebViewWithJson: bad json " + json);
        }
    }

    public static void MSDKInterfaceNative_WGRealNameAuth(RealNameAuthInfo realNameAuthInfo) {
        call("MSDKInterfaceNative_WGRealNameAuth", realNameAuthInfo);
        startView(ViewParams.VIEW_NAME_REAL_NAME_AUTH, new JSONObject());
    }

    /* ---- calls that need a server or the native core's own state: printed, empty answer ---- */

    public static void MSDKInterfaceNative_WGTestSpeed(ArrayList<String> addrList) { call("MSDKInterfaceNative_WGTestSpeed", addrList); }
    public static void MSDKInterfaceNative_WGBuglyLog(int level, String log) { call("MSDKInterfaceNative_WGBuglyLog", level, log); }
    public static boolean MSDKInterfaceNative_WGCheckApiSupport(int apiName) { call("MSDKInterfaceNative_WGCheckApiSupport", apiName); return false; }
    public static boolean MSDKInterfaceNative_WGCleanLocation() { call("MSDKInterfaceNative_WGCleanLocation"); return false; }
    public static void MSDKInterfaceNative_WGEndGameStatus(String scene, int result, int errorCode) { call("MSDKInterfaceNative_WGEndGameStatus", scene, result, errorCode); }
    public static void MSDKInterfaceNative_WGFeedback(String body) { call("MSDKInterfaceNative_WGFeedback", body); }
    public static String MSDKInterfaceNative_WGGetEncodeUrl(String url) { call("MSDKInterfaceNative_WGGetEncodeUrl", url); return ""; }
    public static int MSDKInterfaceNative_WGGetLoginRecord(LoginRet loginRet) { call("MSDKInterfaceNative_WGGetLoginRecord", loginRet); return 0; }
    public static Vector<NoticeInfo> MSDKInterfaceNative_WGGetNoticeData(String scene) { call("MSDKInterfaceNative_WGGetNoticeData", scene); return new Vector<NoticeInfo>(); }
    public static int MSDKInterfaceNative_WGGetPaytokenValidTime() { call("MSDKInterfaceNative_WGGetPaytokenValidTime"); return 0; }
    public static String MSDKInterfaceNative_WGGetPf(String gameCustomInfo) { call("MSDKInterfaceNative_WGGetPf", gameCustomInfo); return ""; }
    public static String MSDKInterfaceNative_WGGetPfKey() { call("MSDKInterfaceNative_WGGetPfKey"); return ""; }
    public static String MSDKInterfaceNative_WGGetRegisterChannelId() { call("MSDKInterfaceNative_WGGetRegisterChannelId"); return ""; }
    public static void MSDKInterfaceNative_WGHideScrollNotice() { call("MSDKInterfaceNative_WGHideScrollNotice"); }
    public static void MSDKInterfaceNative_WGJoinQQGroupV2(String guildId, String zoneId, String roleId, String partition, String groupId) { call("MSDKInterfaceNative_WGJoinQQGroupV2", guildId, zoneId, roleId, partition, groupId); }
    public static void MSDKInterfaceNative_WGLogPlatformSDKVersion() { call("MSDKInterfaceNative_WGLogPlatformSDKVersion"); }
    public static boolean MSDKInterfaceNative_WGLogout() { call("MSDKInterfaceNative_WGLogout"); return false; }
    public static void MSDKInterfaceNative_WGQQGroupV2(String action, GameGuild gameGuild, String groupId, String groupName, int type) { call("MSDKInterfaceNative_WGQQGroupV2", action, gameGuild, groupId, groupName, type); }
    public static boolean MSDKInterfaceNative_WGQueryQQGameFriendsInfo() { call("MSDKInterfaceNative_WGQueryQQGameFriendsInfo"); return false; }
    public static void MSDKInterfaceNative_WGQueryQQGroupInfo(String unionid, String zoneid) { call("MSDKInterfaceNative_WGQueryQQGroupInfo", unionid, zoneid); }
    public static void MSDKInterfaceNative_WGQueryQQGroupKey(String groupOpenid) { call("MSDKInterfaceNative_WGQueryQQGroupKey", groupOpenid); }
    public static boolean MSDKInterfaceNative_WGQueryQQMyInfo() { call("MSDKInterfaceNative_WGQueryQQMyInfo"); return false; }
    public static boolean MSDKInterfaceNative_WGQueryWXGameFriendsInfo() { call("MSDKInterfaceNative_WGQueryWXGameFriendsInfo"); return false; }
    public static void MSDKInterfaceNative_WGQueryWXGroupInfo(String unionid, String openIdList) { call("MSDKInterfaceNative_WGQueryWXGroupInfo", unionid, openIdList); }
    public static void MSDKInterfaceNative_WGQueryWXGroupStatus(String unionid, int type) { call("MSDKInterfaceNative_WGQueryWXGroupStatus", unionid, type); }
    public static boolean MSDKInterfaceNative_WGQueryWXMyInfo() { call("MSDKInterfaceNative_WGQueryWXMyInfo"); return false; }
    public static void MSDKInterfaceNative_WGRefreshWXToken() { call("MSDKInterfaceNative_WGRefreshWXToken"); }
    public static void MSDKInterfaceNative_WGReportException(int exceptionType, String exceptionName, String exceptionMsg, String exceptionStack, HashMap<String, String> extInfo) { call("MSDKInterfaceNative_WGReportException", exceptionType, exceptionName, exceptionMsg, exceptionStack, extInfo); }
    public static void MSDKInterfaceNative_WGReportPrajna(String buffer) { call("MSDKInterfaceNative_WGReportPrajna", buffer); }
    public static boolean MSDKInterfaceNative_WGSendMessageToWechatGameCenter(String friendOpenId, String title, String content, String msgType, String msgJson, String buttonJson, String msdkExtInfo) { call("MSDKInterfaceNative_WGSendMessageToWechatGameCenter", friendOpenId, title, content, msgType, msgJson, buttonJson, msdkExtInfo); return false; }
    public static boolean MSDKInterfaceNative_WGSendToQQGameFriend(int act, String fopenid, String title, String summary, String targetUrl, String imgUrl, String previewText, String gameTag) { call("MSDKInterfaceNative_WGSendToQQGameFriend", act, fopenid, title, summary, targetUrl, imgUrl, previewText, gameTag); return false; }
    public static boolean MSDKInterfaceNative_WGSendToQQGameFriend(int act, String fopenid, String title, String summary, String targetUrl, String imgUrl, String previewText, String gameTag, String msdkExtInfo) { call("MSDKInterfaceNative_WGSendToQQGameFriend", act, fopenid, title, summary, targetUrl, imgUrl, previewText, gameTag, msdkExtInfo); return false; }
    public static boolean MSDKInterfaceNative_WGSendToWXGameFriend(String fOpenId, String title, String description, String mediaId, String messageExt, String mediaTagName) { call("MSDKInterfaceNative_WGSendToWXGameFriend", fOpenId, title, description, mediaId, messageExt, mediaTagName); return false; }
    public static boolean MSDKInterfaceNative_WGSendToWXGameFriend(String fOpenId, String title, String description, String mediaId, String messageExt, String mediaTagName, String msdkExtInfo) { call("MSDKInterfaceNative_WGSendToWXGameFriend", fOpenId, title, description, mediaId, messageExt, mediaTagName, msdkExtInfo); return false; }
    public static void MSDKInterfaceNative_WGSendToWXGroup(int msgType, int subType, String unionid, String title, String description, String messageExt, String mediaTagName, String imgUrl, String msdkExtInfo) { call("MSDKInterfaceNative_WGSendToWXGroup", msgType, subType, unionid, title, description, messageExt, mediaTagName, imgUrl, msdkExtInfo); }
    public static void MSDKInterfaceNative_WGSetPermission(int permissions) { call("MSDKInterfaceNative_WGSetPermission", permissions); }
    public static void MSDKInterfaceNative_WGShowNotice(String scene) { call("MSDKInterfaceNative_WGShowNotice", scene); }
    public static void MSDKInterfaceNative_WGStartGameStatus(String scene) { call("MSDKInterfaceNative_WGStartGameStatus", scene); }
    public static boolean MSDKInterfaceNative_WGSwitchUser(boolean switchToLaunchUser) { call("MSDKInterfaceNative_WGSwitchUser", switchToLaunchUser); return false; }
    public static void MSDKInterfaceNative_WGUnbindQQGroup(String groupOpenid, String unionid) { call("MSDKInterfaceNative_WGUnbindQQGroup", groupOpenid, unionid); }
    public static void MSDKInterfaceNative_WGUnbindWeiXinGroup(String unionid) { call("MSDKInterfaceNative_WGUnbindWeiXinGroup", unionid); }

    /* ---- results the Java handlers hand to the native core: printed ---- */

    public static void QQSdk_sdkLoginComplete(String jsonStr) { call("QQSdk_sdkLoginComplete", jsonStr); }
    public static void QQSdk_sdkLoginCancel() { call("QQSdk_sdkLoginCancel"); }
    public static void QQSdk_sdkLoginError(int errno, String desc, String extraData) { call("QQSdk_sdkLoginError", errno, desc, extraData); }
    public static void QQSdk_ShareCancel() { call("QQSdk_ShareCancel"); }
    public static void QQSdk_ShareComplete() { call("QQSdk_ShareComplete"); }
    public static void QQSdk_ShareError(String msg) { call("QQSdk_ShareError", msg); }
    public static void QQSdk_loginFail(int errorCode, String msg) { call("QQSdk_loginFail", errorCode, msg); }
    public static void QQSdk_platformEvent(String jsonString) { call("QQSdk_platformEvent", jsonString); }
    public static void WXSdk_firstLogin(String weixinInfoStr) { call("WXSdk_firstLogin", weixinInfoStr); }
    public static void WXSdk_loginFail(int nErrCode, String errorMsg) { call("WXSdk_loginFail", nErrCode, errorMsg); }
    public static void WXSdk_platformReqEvent(String message) { call("WXSdk_platformReqEvent", message); }
    public static void WXSdk_platformRespEvent(String message) { call("WXSdk_platformRespEvent", message); }
    public static void Lbs_locationSucceed(int type, double latitude, double longitude, String device, String cells, String wifis) { call("Lbs_locationSucceed", type, latitude, longitude, device, cells, wifis); }
    public static void Lbs_locationFail(int type, int errorCode) { call("Lbs_locationFail", type, errorCode); }
    public static void ViewManager_sendToNative(String msg) { call("ViewManager_sendToNative", msg); }
    public static void Myapp_onDownloadYYBStateChanged(String downloadUrl, int state, int errorCode, String errorMessage) { call("Myapp_onDownloadYYBStateChanged", downloadUrl, state, errorCode, errorMessage); }
    public static void Myapp_onDownloadYYBProgressChanged(String downloadUrl, long progress, long total) { call("Myapp_onDownloadYYBProgressChanged", downloadUrl, progress, total); }
    public static void Myapp_onDownloadAppStateChanged(int state, int errorCode, String errorMsg) { call("Myapp_onDownloadAppStateChanged", state, errorCode, errorMsg); }
    public static void Myapp_onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen) { call("Myapp_onDownloadAppProgressChanged", receiveDataLen, totalDataLen); }
    public static void Myapp_onCheckNeedUpdateInfo(long newApkSize, String newFeature, long patchSize, int status, String updateDownloadUrl, int updateMethod) { call("Myapp_onCheckNeedUpdateInfo", newApkSize, newFeature, patchSize, status, updateDownloadUrl, updateMethod); }
}
