/*
 * Declares the Java-facing SDK surface a game calls: login and tokens, sharing to QQ and WeChat,
 * QQ and WeChat group and guild operations, reporting, notices, updates and Activity lifecycle
 * forwarding. Its parameters use typed enums and objects such as EPlatform, eQQScene, GameGuild
 * and MsgBase. MSDKInterfaceNative takes plain ints and strings in the same slots, so an
 * implementation that forwards to it has to convert them first. Many group calls return void.
 * WGGroupObserver, registered through WGSetGroupObserver, declares Notify callbacks whose names
 * pair with most of them, such as OnCreateGroupV2Notify with WGCreateQQGroupV2.
 */
package com.tencent.msdk.api.refactor;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.api.GameGuild;
import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.RealNameAuthInfo;
import com.tencent.msdk.api.WGGroupObserver;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WGRealNameAuthObserver;
import com.tencent.msdk.api.WGWebviewObserver;
import com.tencent.msdk.api.eExceptionType;
import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.api.eStatusType;
import com.tencent.msdk.api.eWechatScene;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.myapp.autoupdate.WGSaveUpdateObserver;
import com.tencent.msdk.notice.NoticeInfo;
import com.tencent.msdk.notice.eMSDK_SCREENDIR;
import com.tencent.msdk.qq.ApiName;
import com.tencent.msdk.stat.eBuglyLogLevel;
import com.tencent.msdk.weixin.BtnBase;
import com.tencent.msdk.weixin.MsgBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public interface MSDKInterface {

    /**
     * Returns a long, the same return type as the native WGAddLocalNotification, which also takes
     * a LocalMessage.
     */
    long WGAddLocalNotification(LocalMessage localMessage);

    void WGAddCardToWXCardPackage(String cardId, String timestamp, String sign);

    void WGAddGameFriendToQQ(String fopenid, String desc, String message);

    /**
     * Has no same-named native method; MSDKInterfaceNative offers one WGQQGroupV2 entry that takes
     * an action string, a GameGuild, groupId, groupName and an int type, which together span this
     * call's arguments.
     */
    void WGBindExistQQGroupV2(GameGuild gameGuild, String groupId, String groupName);

    void WGBindQQGroup(String unionid, String unionName, String zoneid, String signature);

    /**
     * Takes a typed log level, while the native WGBuglyLog takes the level as an int.
     */
    void WGBuglyLog(eBuglyLogLevel level, String log);

    /**
     * The native WGCheckApiSupport takes the ApiName as an int code.
     */
    boolean WGCheckApiSupport(ApiName apiName);

    void WGCheckNeedUpdate();

    /**
     * Returns an int rather than a boolean, the same type as the native WGCheckYYBInstalled.
     */
    int WGCheckYYBInstalled();

    boolean WGCleanLocation();

    void WGClearLocalNotifications();

    void WGCreateQQGroupV2(GameGuild gameGuild);

    void WGCreateWXGroup(String unionid, String chatRoomName, String chatRoomNickName);

    void WGDeletePushTag(String tag);

    void WGEnableCrashReport(boolean bRdmEnable, boolean bMtaEnable);

    void WGEndGameStatus(String scene, int result, int errorCode);

    void WGFeedback(String body);

    String WGGetChannelId();

    String WGGetEncodeUrl(String url);

    boolean WGGetLocationInfo();

    int WGGetLoginRecord(LoginRet loginRet);

    void WGGetNearbyPersonInfo();

    /**
     * Returns a Vector<NoticeInfo>, the same type that native WGGetNoticeData returns, so this
     * path needs no conversion.
     */
    Vector<NoticeInfo> WGGetNoticeData(String scene);

    int WGGetPaytokenValidTime();

    String WGGetPf(String gameCustomInfo);

    String WGGetPfKey();

    /**
     * Every EPlatform parameter in this interface appears as an int platform in the native method
     * of the same name, here and in the install, support, login and QR-code calls.
     */
    String WGGetPlatformAPPVersion(EPlatform ePlatform);

    void WGGetQQGroupCodeV2(GameGuild gameGuild);

    void WGGetQQGroupListV2();

    String WGGetRegisterChannelId();

    String WGGetVersion();

    void WGHideScrollNotice();

    boolean WGIsPlatformInstalled(EPlatform ePlatform);

    boolean WGIsPlatformSupportApi(EPlatform ePlatform);

    void WGJoinQQGroup(String qqGroupKey);

    /**
     * The native WGJoinQQGroupV2 takes five separate strings (guildId, zoneId, roleId, partition,
     * groupId) instead of a GameGuild plus groupId.
     */
    void WGJoinQQGroupV2(GameGuild gameGuild, String groupId);

    void WGJoinWXGroup(String unionid, String chatRoomNickName);

    void WGLogPlatformSDKVersion();

    void WGLogin(EPlatform ePlatform);

    /**
     * Unlike WGLogin, returns an int and takes an overtime value; the native WGLoginOpt has the
     * same shape, with an int platform.
     */
    int WGLoginOpt(EPlatform ePlatform, int overtime);

    void WGLoginWithLocalInfo();

    boolean WGLogout();

    boolean WGOpenAmsCenter(String params);

    void WGOpenFullScreenWebViewWithJson(String json);

    void WGOpenUrl(String url);

    /**
     * The screen direction reaches the native WGOpenUrl overload as an int.
     */
    void WGOpenUrl(String url, eMSDK_SCREENDIR screenDir);

    void WGOpenWeiXinDeeplink(String link);

    void WGQrCodeLogin(EPlatform ePlatform);

    /**
     * Takes the guild as a bare id string plus an int type, not a GameGuild, unlike the other V2
     * guild calls here.
     */
    void WGQueryBindGuildV2(String guildId, int type);

    boolean WGQueryQQGameFriendsInfo();

    void WGQueryQQGroupInfo(String unionid, String zoneid);

    void WGQueryQQGroupInfoV2(String groupId);

    void WGQueryQQGroupKey(String groupOpenid);

    boolean WGQueryQQMyInfo();

    boolean WGQueryWXGameFriendsInfo();

    void WGQueryWXGroupInfo(String unionid, String openIdList);

    /**
     * The eStatusType reaches the native WGQueryWXGroupStatus as an int.
     */
    void WGQueryWXGroupStatus(String unionid, eStatusType type);

    boolean WGQueryWXMyInfo();

    void WGRealNameAuth(RealNameAuthInfo realNameAuthInfo);

    void WGRefreshWXToken();

    void WGRemindGuildLeaderV2(GameGuild gameGuild);

    /**
     * The two overloads carry the event body either as one string or as a key/value map; the
     * native side declares both overloads with the same parameter types.
     */
    void WGReportEvent(String name, String body, boolean isRealTime);

    void WGReportEvent(String name, HashMap<String, String> params, boolean isRealTime);

    /**
     * exceptionType becomes an int in the native WGReportException; extInfo is a HashMap on both
     * sides.
     */
    void WGReportException(eExceptionType exceptionType, String exceptionName, String exceptionMsg, String exceptionStack, HashMap<String, String> extInfo);

    void WGReportPrajna(String buffer);

    /**
     * Takes MsgBase and BtnBase objects, whereas the native WGSendMessageToWechatGameCenter
     * expects a msgType string and the message and button as JSON strings, so both objects have to
     * be turned into those strings.
     */
    boolean WGSendMessageToWechatGameCenter(String friendOpenId, String title, String content, MsgBase msg, BtnBase button, String msdkExtInfo);

    void WGSendToQQ(eQQScene scene, String title, String desc, String url, String imgUrl, int imgUrlLen);

    boolean WGSendToQQGameFriend(int act, String fopenid, String title, String summary, String targetUrl, String imgUrl, String previewText, String gameTag);

    /**
     * Differs from the previous overload only by the trailing msdkExtInfo; WGSendToWXGameFriend
     * has the same pairing.
     */
    boolean WGSendToQQGameFriend(int act, String fopenid, String title, String summary, String targetUrl, String imgUrl, String previewText, String gameTag, String msdkExtInfo);

    void WGSendToQQWithArk(eQQScene scene, String title, String desc, String url, String imgUrl, String content);

    void WGSendToQQWithMusic(eQQScene scene, String title, String desc, String musicUrl, String musicDataUrl, String imgUrl);

    void WGSendToQQWithPhoto(eQQScene scene, String imgFilePath);

    void WGSendToQQWithPhoto(eQQScene scene, String imgFilePath, String extraScene, String messageExt);

    void WGSendToQQWithRichPhoto(String summary, ArrayList<String> imgFilePaths);

    void WGSendToQQWithVideo(String summary, String videoPath);

    boolean WGSendToWXGameFriend(String fOpenId, String title, String description, String mediaId, String messageExt, String mediaTagName);

    boolean WGSendToWXGameFriend(String fOpenId, String title, String description, String mediaId, String messageExt, String mediaTagName, String msdkExtInfo);

    void WGSendToWXGroup(int msgType, int subType, String unionid, String title, String description, String messageExt, String mediaTagName, String imgUrl, String msdkExtInfo);

    /**
     * Takes scene as a raw int, unlike the other WeChat sends, which take eWechatScene.
     */
    void WGSendToWXWithMiniApp(int scene, String title, String desc, byte[] thumbImgData, int thumbImgDataLen, String webpageUrl, String userName, String path, boolean withShareTicket, String messageExt, String messageAction);

    /**
     * The thumbnail length is passed beside the array instead of being read from it, in the same
     * order that the native WGSendToWeixin uses.
     */
    void WGSendToWeixin(String title, String desc, String mediaTagName, byte[] thumbImgData, int thumbImgDataLen, String messageExt);

    void WGSendToWeixinWithMusic(eWechatScene scene, String title, String desc, String musicUrl, String musicDataUrl, String mediaTagName, byte[] imgData, int imgDataLen, String messageExt, String messageAction);

    void WGSendToWeixinWithPhoto(eWechatScene scene, String mediaTagName, byte[] imgData, int imgDataLen);

    /**
     * Shares its name with the byte-array photo send above but takes a title, a thumbnail, an app
     * name and an icon URL; the native six-argument overload names its last two strings messageExt
     * and messageAction.
     */
    void WGSendToWeixinWithPhoto(eWechatScene eWechatScene, String title, byte[] thumb, int tlen, String appName, String appIconUrl);

    void WGSendToWeixinWithPhotoPath(eWechatScene scene, String mediaTagName, String imgPath, String appName, String appIconUrl);

    void WGSendToWeixinWithUrl(eWechatScene scene, String title, String desc, String url, String mediaTagName, byte[] thumbImgData, int thumbImgDataLen, String messageExt);

    void WGSendToWeixinWithVideo(eWechatScene scene, String title, String desc, String thumbUrl, String videoUrl, String mediaTagName, String messageExt, String messageAction, String msdkExtInfo);

    void WGSetGroupObserver(WGGroupObserver observer);

    void WGSetObserver(WGPlatformObserver observer);

    void WGSetPermission(int permissions);

    void WGSetPushTag(String tag);

    void WGSetRealNameAuthObserver(WGRealNameAuthObserver observer);

    void WGSetSaveUpdateObserver(WGSaveUpdateObserver observer);

    void WGSetWebviewObserver(WGWebviewObserver observer);

    /**
     * Takes no image length, while the native WGShareToWXGameline takes imgDataLen between the
     * array and gameExtra.
     */
    void WGShareToWXGameline(byte[] imgData, String gameExtra);

    void WGShowNotice(String scene);

    void WGStartGameStatus(String scene);

    void WGStartSaveUpdate(boolean isUseYYB);

    boolean WGSwitchUser(boolean switchToLaunchUser);

    void WGTestSpeed(ArrayList<String> addrList);

    void WGUnbindQQGroup(String groupOpenid, String unionid);

    void WGUnbindQQGroupV2(GameGuild gameGuild);

    void WGUnbindWeiXinGroup(String unionid);

    void handleCallback(Intent intent);

    /**
     * Mirrors the parameters of Activity.onActivityResult, so a host Activity can pass its own
     * arguments straight through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Takes an Activity, while the native onDestroy takes no arguments.
     */
    void onDestory(Activity activity);

    /**
     * Of these lifecycle calls, the native class declares only onDestroy, onResume and onStop,
     * plus an argument-less init.
     */
    void onPause();

    void onRestart();

    void onResume();

    void onStop();

    boolean wakeUpFromHall(Intent intent);

    /**
     * Returns a boxed Boolean, so unboxing it in a condition throws NullPointerException if an
     * implementation returns null.
     */
    Boolean IsDifferentActivity(Activity activity);

    /**
     * Takes an Activity and a MsdkBaseInfo, whereas the native init takes no arguments.
     */
    void Initialized(Activity activity, MsdkBaseInfo msdkBaseInfo);
}
