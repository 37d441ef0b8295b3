/*
 * Declares the JNI entry points into the native SDK as static native methods, with no Java state
 * and no bodies. Each call runs in the native library, which must be loaded before the first call,
 * or the JVM throws UnsatisfiedLinkError. The enum and object arguments of MSDKInterface arrive
 * here flattened to ints, strings and byte arrays with explicit lengths, so the int codes passed
 * must agree with what the native side reads. JNI resolves these methods by package, class and
 * method name, and adds argument signatures to the symbol for overloaded names unless the natives
 * are registered explicitly. Renaming or moving the class, or changing a parameter list, therefore
 * breaks the binding at run time.
 */
package com.tencent.msdk.api.refactor;

import com.tencent.msdk.api.GameGuild;
import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.RealNameAuthInfo;
import com.tencent.msdk.notice.NoticeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class MSDKInterfaceNative {

    /**
     * Passes the address list as a Java ArrayList object rather than as a flattened string.
     */
    public static native void WGTestSpeed(ArrayList<String> addrList);

    public static native long WGAddLocalNotification(LocalMessage localMessage);

    public static native void WGAddCardToWXCardPackage(String cardId, String timestamp, String sign);

    public static native void WGAddGameFriendToQQ(String fopenid, String desc, String message);

    public static native void WGBindQQGroup(String unionid, String unionName, String zoneid, String signature);

    /**
     * level is the int form of the eBuglyLogLevel that MSDKInterface takes.
     */
    public static native void WGBuglyLog(int level, String log);

    /**
     * apiName is the int form of the ApiName that MSDKInterface takes.
     */
    public static native boolean WGCheckApiSupport(int apiName);

    public static native void WGCheckNeedUpdate();

    public static native int WGCheckYYBInstalled();

    public static native boolean WGCleanLocation();

    public static native void WGClearLocalNotifications();

    public static native void WGCreateWXGroup(String unionid, String chatRoomName, String chatRoomNickName);

    public static native void WGDeletePushTag(String tag);

    public static native void WGEndGameStatus(String scene, int result, int errorCode);

    public static native void WGFeedback(String body);

    public static native String WGGetChannelId();

    public static native String WGGetEncodeUrl(String url);

    public static native boolean WGGetLocationInfo();

    /**
     * Receives the LoginRet reference itself, so the native side works on the caller's instance.
     */
    public static native int WGGetLoginRecord(LoginRet loginRet);

    public static native void WGGetNearbyPersonInfo();

    /**
     * Native code returns a Java Vector object directly.
     */
    public static native Vector<NoticeInfo> WGGetNoticeData(String scene);

    public static native int WGGetPaytokenValidTime();

    public static native String WGGetPf(String gameCustomInfo);

    public static native String WGGetPfKey();

    /**
     * platform is an int in the place where MSDKInterface uses EPlatform; the same holds for the
     * install, support, login and QR-code natives below.
     */
    public static native String WGGetPlatformAPPVersion(int platform);

    public static native String WGGetRegisterChannelId();

    public static native String WGGetVersion();

    public static native void WGHideScrollNotice();

    public static native boolean WGIsPlatformInstalled(int platform);

    public static native boolean WGIsPlatformSupportApi(int platform);

    public static native void WGJoinQQGroup(String qqGroupKey);

    /**
     * Receives the guild data as five separate strings under the same name as
     * MSDKInterface.WGJoinQQGroupV2, which takes a GameGuild; because this name is not overloaded
     * here, its JNI symbol carries no signature suffix.
     */
    public static native void WGJoinQQGroupV2(String guildId, String zoneId, String roleId, String partition, String groupId);

    public static native void WGJoinWXGroup(String unionid, String chatRoomNickName);

    public static native void WGLogPlatformSDKVersion();

    public static native void WGLogin(int platform);

    public static native int WGLoginOpt(int platform, int overtime);

    public static native boolean WGLogout();

    public static native void WGOpenFullScreenWebViewWithJson(String json);

    /**
     * WGOpenUrl is overloaded, so each overload binds to a JNI symbol with its argument signature
     * appended; for example, the one-argument form ends in __Ljava_lang_String_2.
     */
    public static native void WGOpenUrl(String url);

    /**
     * screenDir is the int form of eMSDK_SCREENDIR.
     */
    public static native void WGOpenUrl(String url, int screenDir);

    public static native void WGOpenWeiXinDeeplink(String link);

    /**
     * One entry point for V2 group work, taking an action string together with a GameGuild,
     * groupId, groupName and an int type, which covers the arguments that several separate V2
     * calls of MSDKInterface take.
     */
    public static native void WGQQGroupV2(String action, GameGuild gameGuild, String groupId, String groupName, int type);

    public static native void WGQrCodeLogin(int platform);

    public static native boolean WGQueryQQGameFriendsInfo();

    public static native void WGQueryQQGroupInfo(String unionid, String zoneid);

    public static native void WGQueryQQGroupKey(String groupOpenid);

    public static native boolean WGQueryQQMyInfo();

    public static native boolean WGQueryWXGameFriendsInfo();

    public static native void WGQueryWXGroupInfo(String unionid, String openIdList);

    /**
     * type is the int form of eStatusType.
     */
    public static native void WGQueryWXGroupStatus(String unionid, int type);

    public static native boolean WGQueryWXMyInfo();

    public static native void WGRealNameAuth(RealNameAuthInfo realNameAuthInfo);

    public static native void WGRefreshWXToken();

    public static native void WGReportEvent(String name, String body, boolean isRealTime);

    public static native void WGReportEvent(String name, HashMap<String, String> params, boolean isRealTime);

    /**
     * exceptionType is an int; extInfo crosses as a HashMap object.
     */
    public static native void WGReportException(int exceptionType, String exceptionName, String exceptionMsg, String exceptionStack, HashMap<String, String> extInfo);

    public static native void WGReportPrajna(String buffer);

    /**
     * The message and button arrive as a msgType string plus JSON strings, not as MsgBase and
     * BtnBase objects.
     */
    public static native boolean WGSendMessageToWechatGameCenter(String friendOpenId, String title, String content, String msgType, String msgJson, String buttonJson, String msdkExtInfo);

    /**
     * imgUrlLen travels with the URL as a separate int.
     */
    public static native void WGSendToQQ(int scene, String title, String desc, String url, String imgUrl, int imgUrlLen);

    public static native boolean WGSendToQQGameFriend(int act, String fopenid, String title, String summary, String targetUrl, String imgUrl, String previewText, String gameTag);

    /**
     * Adds msdkExtInfo to the eight-argument overload; as with the other overloaded names, JNI
     * tells the two apart by signature.
     */
    public static native boolean WGSendToQQGameFriend(int act, String fopenid, String title, String summary, String targetUrl, String imgUrl, String previewText, String gameTag, String msdkExtInfo);

    public static native void WGSendToQQWithArk(int scene, String title, String desc, String url, String imgUrl, String content);

    public static native void WGSendToQQWithMusic(int scene, String title, String desc, String url, String imageUrl, String audio);

    public static native void WGSendToQQWithPhoto(int scene, String imgFilePath);

    public static native void WGSendToQQWithPhoto(int scene, String imgFilePath, String extraScene, String messageExt);

    /**
     * The image paths cross as a Java ArrayList object.
     */
    public static native void WGSendToQQWithRichPhoto(String title, ArrayList<String> imgFilePaths);

    public static native void WGSendToQQWithVideo(String title, String url);

    public static native boolean WGSendToWXGameFriend(String fOpenId, String title, String description, String mediaId, String messageExt, String mediaTagName);

    public static native boolean WGSendToWXGameFriend(String fOpenId, String title, String description, String mediaId, String messageExt, String mediaTagName, String msdkExtInfo);

    public static native void WGSendToWXGroup(int msgType, int subType, String unionid, String title, String description, String messageExt, String mediaTagName, String imgUrl, String msdkExtInfo);

    public static native void WGSendToWXWithMiniApp(int scene, String title, String desc, byte[] thumbImgData, int thumbImgDataLen, String webpageUrl, String userName, String path, boolean withShareTicket, String messageExt, String messageAction);

    /**
     * The thumbnail length is a separate int, so it should agree with thumbImgData.length.
     */
    public static native void WGSendToWeixin(String title, String desc, String url, byte[] thumbImgData, int thumbImgDataLen, String messageExt);

    public static native void WGSendToWeixinWithMusic(int scene, String title, String desc, String url, String imageUrl, String audio, byte[] imgData, int imgDataLen, String messageExt, String messageAction);

    public static native void WGSendToWeixinWithPhoto(int scene, String mediaTagName, byte[] imgData, int imgDataLen);

    /**
     * This six-argument overload adds messageExt and messageAction to the four-argument photo
     * send.
     */
    public static native void WGSendToWeixinWithPhoto(int scene, String mediaTagName, byte[] imgData, int imgDataLen, String messageExt, String messageAction);

    public static native void WGSendToWeixinWithPhotoPath(int scene, String mediaTagName, String imgPath, String messageExt, String messageAction);

    /**
     * size is the int that follows thumbImgData, in the length slot the other byte-array sends
     * use.
     */
    public static native void WGSendToWeixinWithUrl(int scene, String title, String desc, String thumbUrl, String url, byte[] thumbImgData, int size, String imageUrl);

    public static native void WGSendToWeixinWithVideo(int scene, String title, String desc, String thumbUrl, String videoUrl, String mediaTagName, String messageExt, String messageAction, String msdkExtInfo);

    public static native void WGSetPermission(int permissions);

    public static native void WGSetPushTag(String tag);

    /**
     * Takes imgDataLen between the array and gameExtra, an argument the MSDKInterface method of
     * this name does not take.
     */
    public static native void WGShareToWXGameline(byte[] imgData, int imgDataLen, String gameExtra);

    public static native void WGShowNotice(String scene);

    public static native void WGStartGameStatus(String scene);

    public static native void WGStartSaveUpdate(boolean isUseYYB);

    public static native boolean WGSwitchUser(boolean switchToLaunchUser);

    public static native void WGUnbindQQGroup(String groupOpenid, String unionid);

    public static native void WGUnbindWeiXinGroup(String unionid);

    /**
     * Takes no arguments, unlike MSDKInterface.Initialized, which receives an Activity and a
     * MsdkBaseInfo.
     */
    public static native void init();

    /**
     * The lifecycle natives cover only destroy, resume and stop, each without an Activity
     * argument.
     */
    public static native void onDestroy();

    public static native void onResume();

    public static native void onStop();

}
