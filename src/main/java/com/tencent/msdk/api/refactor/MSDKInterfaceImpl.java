/*
 * Bridges a game's calls into the SDK's native layer. Almost every public method forwards its
 * arguments to a matching static method on MSDKInterfaceNative, turning enum arguments into int
 * codes with val(). Initialized fills the shared MSDKEnv singleton, creates the wx and QQ API
 * objects, and starts the push, native and connection services. onDestory later stops those
 * services, and onResume and onPause start and stop the task timers together with the native
 * layer. Incoming intents and activity results are sent on to the QQ, wx and video handlers.
 * Initialized has to run before the lifecycle hooks, because they read the adapter it creates.
 */
package com.tencent.msdk.api.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.tencent.msdk.framework.CocosAdapter;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.task.TaskManager;
import com.tencent.msdk.framework.task.TinyTaskManager;
import com.tencent.msdk.framework.tools.ChannelUtil;
import com.tencent.msdk.framework.tools.MSDKJniHelper;
import com.tencent.msdk.myapp.autoupdate.WGSaveUpdateObserver;
import com.tencent.msdk.notice.NoticeInfo;
import com.tencent.msdk.notice.eMSDK_SCREENDIR;
import com.tencent.msdk.qq.ApiName;
import com.tencent.msdk.sdkwrapper.MSDKJniHelper.MSDKMethodC2J;
import com.tencent.msdk.sdkwrapper.push.MSDKPushUtil;
import com.tencent.msdk.sdkwrapper.qq.QQSdk;
import com.tencent.msdk.sdkwrapper.tencentVideo.TencentVideoSdk;
import com.tencent.msdk.sdkwrapper.wx.WXSdk;
import com.tencent.msdk.stat.eBuglyLogLevel;
import com.tencent.msdk.tools.T;
import com.tencent.msdk.tools.VersionHelper;
import com.tencent.msdk.weixin.BtnBase;
import com.tencent.msdk.weixin.MsgBase;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

/**
 * Has no fields of its own. All state lives in the MSDKEnv singleton, in NotifyManager and on the
 * native side, so any two instances of this class act on the same state.
 */
public class MSDKInterfaceImpl implements MSDKInterface {

    @Override
    public void Initialized(Activity activity, MsdkBaseInfo msdkInfo) {
        MLog.i("Initialized start");

        // The MSDKEnv singleton is filled before any SDK object is created. onResume and onPause
        // later call cocosAdapter without a null check, so calling them before this method throws
        // a NullPointerException.
        MSDKEnv.getInstance().gameInfo = msdkInfo;
        MSDKEnv.getInstance().currentActivity = activity;
        // The application and the adapter both come from the activity passed in, so that activity
        // must already be attached to its application.
        MSDKEnv.getInstance().application = activity.getApplication();
        MSDKEnv.getInstance().cocosAdapter = new CocosAdapter(activity);

        // register to wx
        MSDKEnv.getInstance().wxApi = WXAPIFactory.createWXAPI(activity, msdkInfo.wxAppId); // wx
        // registerApp uses the same wxAppId that createWXAPI received, so the API object and its
        // registration always refer to one app id.
        MSDKEnv.getInstance().wxApi.registerApp(msdkInfo.wxAppId);

        // create tencent instance
        MSDKEnv.getInstance().qqApi = Tencent.createInstance(msdkInfo.qqAppId, activity.getApplicationContext());

        // c2j init
        MSDKMethodC2J.init(activity);

        // Push setup receives the same MsdkBaseInfo that was stored in MSDKEnv above, so both see
        // the same app settings.
        MSDKPushUtil.InitPush(activity, msdkInfo);

        // Native init runs only after the Java side is in place: the env fields, the wx and QQ
        // objects, the C2J bridge and push.
        MSDKInterfaceNative.init();

        // init internet connection
        MSDKJniHelper.startInternetConnectionNotifier();

        // Passes the application rather than the activity as the context for looking up installed
        // client versions.
        logPlatformSDKVersion(activity.getApplication());

        MLog.i("Initialized end");
    }

    @Override
    public Boolean IsDifferentActivity(Activity activity) {
        return false;
    }

    @Override
    public void onDestory(Activity game) {
        // Undoes, in order, the native init, the push init and the connection notifier that
        // Initialized started. The wx and QQ objects in MSDKEnv are left as they are.
        MSDKInterfaceNative.onDestroy();
        MSDKPushUtil.UninitPush();
        MSDKJniHelper.stopInternetConnectionNotifier(game);
    }

    @Override
    public void onResume() {
        // Relies on cocosAdapter, which Initialized sets. If Initialized has not run, this line
        // throws.
        MSDKEnv.getInstance().cocosAdapter.onResume();

        // Both timers start here and stop in onPause, so scheduled tasks tick only while the
        // activity is in the foreground.
        TaskManager.getInstance().startTimer();
        TinyTaskManager.getInstance().startTimer();
        MSDKInterfaceNative.onResume();
    }

    @Override
    public void onPause() {
        MSDKEnv.getInstance().cocosAdapter.onPause();
        TaskManager.getInstance().stopTimer();
        TinyTaskManager.getInstance().stopTimer();
        // The native layer's stop hook is driven from onPause. This class's own onStop hook
        // forwards nothing.
        MSDKInterfaceNative.onStop();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {
    }

    /**
     * True when the intent comes from the QQ game centre, which QQSdk.handelIntent tells by a
     * non-empty "platform" or "current_uin" extra.
     */
    @Override
    public boolean wakeUpFromHall(Intent intent) {
        // Returns false for a null intent or an intent with no extras before any extra is read, so
        // a plain launch never counts as a game-centre wake-up.
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        return !T.ckIsEmpty(extras.getString("platform")) || !T.ckIsEmpty(extras.getString("current_uin"));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these four request codes are passed on to the QQ SDK. Every other code is ignored
        // here. Each result gets a new listener instance, so no listener state is carried from one
        // result to the next.
        if (requestCode == 11101 || requestCode == 10102) {
            // QQ login results
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQSdk.LoginListener());
        } else if (requestCode == 10103 || requestCode == 10104) {
            // QQ share results
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQSdk.ShareListener());
        }
    }

    @Override
    public void WGSetPermission(int permissions) {
        // The permissions value is passed through unchanged. This method neither checks nor
        // combines its bits.
        MSDKInterfaceNative.WGSetPermission(permissions);
    }

    @Override
    public void WGSetObserver(WGPlatformObserver platformObserver) {
        // Each observer setter hands its object to NotifyManager. Whether a new observer replaces
        // an earlier one is decided there.
        NotifyManager.setPlatformObserver(platformObserver);
    }

    @Override
    public void WGSetRealNameAuthObserver(WGRealNameAuthObserver realNameAuthObserver) {
        NotifyManager.setRealNameAuthObserver(realNameAuthObserver);
    }

    @Override
    public void WGSetWebviewObserver(WGWebviewObserver webviewObserver) {
        NotifyManager.setWebviewObserver(webviewObserver);
    }

    @Override
    public void WGSetGroupObserver(WGGroupObserver groupObserver) {
        NotifyManager.setGroupObserver(groupObserver);
    }

    @Override
    public void WGSetSaveUpdateObserver(WGSaveUpdateObserver observer){NotifyManager.setSaveUpdateObserver(observer);}

    @Override
    public String WGGetVersion() {
        return MSDKInterfaceNative.WGGetVersion();
    }

    @Override
    public int WGGetLoginRecord(LoginRet ret) {
        // The native call fills the caller's LoginRet and returns an int, so the caller must pass
        // a non-null object.
        return MSDKInterfaceNative.WGGetLoginRecord(ret);
    }

    @Override
    public boolean WGLogout() {
        return MSDKInterfaceNative.WGLogout();
    }

    @Override
    public boolean WGSwitchUser(boolean switchToLaunchUser) {
        return MSDKInterfaceNative.WGSwitchUser(switchToLaunchUser);
    }

    @Override
    public void WGLogin(EPlatform platform) {
        // platform.val() turns the enum into the int code the native side expects. A null platform
        // throws a NullPointerException before any native call.
        MSDKInterfaceNative.WGLogin(platform.val());
    }

    @Override
    public int WGLoginOpt(EPlatform platform, int overtime) {
        // overtime is passed unchanged, and the int result comes straight from native code.
        return MSDKInterfaceNative.WGLoginOpt(platform.val(), overtime);
    }

    @Override
    public void WGQrCodeLogin(EPlatform platform) {
        MSDKInterfaceNative.WGQrCodeLogin(platform.val());
    }

    @Override
    public void WGSendToWeixin(String title, String desc, String mediaTagName
            , byte[] thumbData, int thumbDataLen, String messageExt) {
        // The thumbnail length is supplied by the caller and is not checked against
        // thumbData.length here.
        MSDKInterfaceNative.WGSendToWeixin(title, desc, mediaTagName, thumbData, thumbDataLen, messageExt);
    }

    @Override
    public void WGSendToWeixinWithUrl(eWechatScene scene, String title, String desc, String url,
                                      String mediaTagName, byte[] thumbImgData, int thumbImgDataLen, String messageExt) {
        // scene.val() changes the wx scene enum to its int code. The other arguments are passed in
        // the same order to the native method.
        MSDKInterfaceNative.WGSendToWeixinWithUrl(scene.val(), title, desc, url, mediaTagName,
                thumbImgData, thumbImgDataLen, messageExt);
    }

    @Override
    public void WGSendToWeixinWithPhoto(eWechatScene scene, String mediaTagName, byte[] imgData, int imgDataLen) {
        MSDKInterfaceNative.WGSendToWeixinWithPhoto(scene.val(), mediaTagName, imgData, imgDataLen);
    }

    @Override
    public void WGSendToWeixinWithPhoto(eWechatScene scene, String mediaTagName, byte[] imgData, int imgDataLen,
                                        String messageExt, String mediaAction) {
        // This overload adds messageExt and mediaAction. The shorter overload above leaves both
        // out of its native call.
        MSDKInterfaceNative.WGSendToWeixinWithPhoto(scene.val(), mediaTagName, imgData, imgDataLen,
                messageExt, mediaAction);
    }

    @Override
    public void WGSendToWeixinWithPhotoPath(eWechatScene scene, String mediaTagName, String imgPath, String messageExt,
                                            String mediaAction) {
        // Sends a file path in place of image bytes, so no length argument is needed.
        MSDKInterfaceNative.WGSendToWeixinWithPhotoPath(scene.val(), mediaTagName, imgPath, messageExt, mediaAction);
    }

    @Override
    public void WGSendToWeixinWithMusic(eWechatScene scene, String title, String desc, String musicUrl,
                                        String musicDataUrl, String mediaTagName, byte[] imgData, int imgDataLen, String mediaExt, String mediaAction) {
        MSDKInterfaceNative.WGSendToWeixinWithMusic(scene.val(), title, desc, musicUrl, musicDataUrl, mediaTagName,
                imgData, imgDataLen, mediaExt, mediaAction);
    }

    @Override
    public void WGSendToQQWithMusic(eQQScene scene, String title, String desc, String musicUrl, String musicDataUrl, String imgUrl) {
        MSDKInterfaceNative
                .WGSendToQQWithMusic(scene.val(), title, desc, musicUrl, musicDataUrl, imgUrl);
    }

    @Override
    public void WGSendToQQ(eQQScene scene, String title, String desc, String url,
                           String imgUrl, int imgUrlLen) {
        // imgUrlLen travels separately from imgUrl and is not derived from the string's length
        // here.
        MSDKInterfaceNative
                .WGSendToQQ(scene.val(), title, desc, url, imgUrl, imgUrlLen);
    }

    @Override
    public void WGSendToQQWithPhoto(eQQScene scene, String imgFilePath) {
        MSDKInterfaceNative.WGSendToQQWithPhoto(scene.val(), imgFilePath);
    }

    @Override
    public void WGSendToQQWithRichPhoto(String summary, ArrayList<String> imgFilePaths) {
        // The path list is passed as given. Its contents are not checked or copied in this method.
        MSDKInterfaceNative.WGSendToQQWithRichPhoto(summary, imgFilePaths);
    }

    @Override
    public void WGSendToQQWithVideo(String summary, String videoPath) {
        MSDKInterfaceNative.WGSendToQQWithVideo(summary, videoPath);
    }

    @Override
    public void WGSendToQQWithArk(eQQScene scene, String title, String desc, String url, String imgUrl, String jsonString) {
        MSDKInterfaceNative.WGSendToQQWithArk(scene.val(), title, desc, url, imgUrl, jsonString);
    }

    @Override
    public void WGFeedback(String body) {
        MSDKInterfaceNative.WGFeedback(body);
    }

    @Override
    public void WGEnableCrashReport(boolean bRdmEnable, boolean bMtaEnable) {
    }

    @Override
    public void WGReportEvent(String name, String body, boolean isRealTime) {
        MSDKInterfaceNative.WGReportEvent(name, body, isRealTime);
    }

    @Override
    public void WGReportEvent(String name, HashMap<String, String> params, boolean isRealTime) {
        // This overload takes key-value params in a HashMap. The one above takes a single body
        // string and calls a different native overload.
        MSDKInterfaceNative.WGReportEvent(name, params, isRealTime);
    }


    @Override
    public void WGTestSpeed(ArrayList<String> addrList) {
        MSDKInterfaceNative.WGTestSpeed(addrList);
    }

    @Override
    public String WGGetChannelId() {
        return MSDKInterfaceNative.WGGetChannelId();
    }

    @Override
    public String WGGetRegisterChannelId() {
        return MSDKInterfaceNative.WGGetRegisterChannelId();
    }

    @Override
    public void WGRefreshWXToken() {
        MSDKInterfaceNative.WGRefreshWXToken();
    }

    @Override
    public boolean WGIsPlatformInstalled(EPlatform platform) {
        return MSDKInterfaceNative.WGIsPlatformInstalled(platform.val());
    }

    @Override
    public boolean WGIsPlatformSupportApi(EPlatform platform) {
        return MSDKInterfaceNative.WGIsPlatformSupportApi(platform.val());
    }

    @Override
    public String WGGetPf(String gameCustomInfo) {
        return MSDKInterfaceNative.WGGetPf(gameCustomInfo);
    }

    @Override
    public String WGGetPfKey() {
        return MSDKInterfaceNative.WGGetPfKey();
    }

    @Override
    public boolean WGCheckApiSupport(ApiName api) {
        // api.val() gives the int code the native check uses. A null api throws before the call.
        return MSDKInterfaceNative.WGCheckApiSupport(api.val());
    }

    @Override
    public void WGLogPlatformSDKVersion() {
        MSDKInterfaceNative.WGLogPlatformSDKVersion();
    }

    @Override
    public boolean WGSendToQQGameFriend(int act, String friendOpenId, String title,
                                        String summary, String targetUrl, String imageUrl, String previewText, String gameTag) {
        // The shorter overload leaves out msdkExtInfo. Both return the native layer's boolean
        // unchanged.
        return MSDKInterfaceNative.WGSendToQQGameFriend(act, friendOpenId, title, summary,
                targetUrl, imageUrl, previewText, gameTag);
    }

    @Override
    public boolean WGSendToQQGameFriend(int act, String friendOpenId, String title,
                                        String summary, String targetUrl, String imageUrl, String previewText, String gameTag,
                                        String msdkExtInfo) {
        return MSDKInterfaceNative.WGSendToQQGameFriend(act, friendOpenId, title, summary,
                targetUrl, imageUrl, previewText, gameTag, msdkExtInfo);
    }

    @Override
    public boolean WGSendToWXGameFriend(String friendOpenId, String title, String description,
                                        String messageExt, String mediaTagName, String thumbMediaId) {
        return MSDKInterfaceNative.WGSendToWXGameFriend(friendOpenId, title, description,
                messageExt, mediaTagName, thumbMediaId);
    }

    @Override
    public boolean WGSendToWXGameFriend(String friendOpenId, String title, String description,
                                        String messageExt, String mediaTagName, String thumbMediaId, String msdkExtInfo) {
        // Forwards msdkExtInfo in addition to the six arguments of the overload above.
        return MSDKInterfaceNative.WGSendToWXGameFriend(friendOpenId, title, description,
                messageExt, mediaTagName, thumbMediaId, msdkExtInfo);
    }

    @Override
    public boolean WGQueryQQMyInfo() {
        return MSDKInterfaceNative.WGQueryQQMyInfo();
    }

    @Override
    public boolean WGQueryQQGameFriendsInfo() {
        return MSDKInterfaceNative.WGQueryQQGameFriendsInfo();
    }

    @Override
    public boolean WGQueryWXMyInfo() {
        return MSDKInterfaceNative.WGQueryWXMyInfo();
    }

    @Override
    public boolean WGQueryWXGameFriendsInfo() {
        return MSDKInterfaceNative.WGQueryWXGameFriendsInfo();
    }

    @Override
    public Vector<NoticeInfo> WGGetNoticeData(String scene) {
        // The Vector of notices comes straight from native code for the given scene.
        return MSDKInterfaceNative.WGGetNoticeData(scene);
    }

    @Override
    public void WGShowNotice(String scene) {
        MSDKInterfaceNative.WGShowNotice(scene);
    }

    @Override
    public void WGHideScrollNotice() {
        MSDKInterfaceNative.WGHideScrollNotice();
    }

    @Override
    public void WGOpenUrl(String url) {
        MSDKInterfaceNative.WGOpenUrl(url);
    }

    @Override
    public void WGOpenUrl(String url, eMSDK_SCREENDIR screendir) {
        // The screen-direction enum becomes an int. The one-argument WGOpenUrl above sends no
        // direction.
        MSDKInterfaceNative.WGOpenUrl(url, screendir.val());
    }

    @Override
    public String WGGetEncodeUrl(String url) {
        return MSDKInterfaceNative.WGGetEncodeUrl(url);
    }

    @Override
    public boolean WGOpenAmsCenter(String params) {
        return false;
    }

    @Override
    public void WGLoginWithLocalInfo() {
    }

    @Override
    public void WGGetNearbyPersonInfo() {
        MSDKInterfaceNative.WGGetNearbyPersonInfo();
    }

    @Override
    public boolean WGGetLocationInfo() {
        return MSDKInterfaceNative.WGGetLocationInfo();
    }

    @Override
    public boolean WGCleanLocation() {
        return MSDKInterfaceNative.WGCleanLocation();
    }

    @Override
    public void handleCallback(Intent intent) {
        // The bundle is created outside the try block, so the handlers below still receive a
        // Bundle, possibly partial, if copying or stripping throws.
        Bundle bundle = new Bundle();
        try {
            // This return sits inside the try block. A null intent, or one without extras, leaves
            // the method before the activity's intent is replaced and before any handler runs.
            if (intent == null || intent.getExtras() == null) {
                MLog.i("handleCallBack intent is NULL");
                return;
            } else {
                MLog.i(MLog.intentToString(intent));
            }

            // All extras are copied into the local bundle first. The stripping below empties the
            // intent, so the handlers read only this copy.
            bundle.putAll(intent.getExtras());

            // strip the extras so the intent is handled only once
            Set<String> keySet = intent.getExtras().keySet();
            // Removes every extra key from the intent. Any later reader of the intent then finds
            // no login or share data and cannot act on the same callback a second time.
            for (String key : keySet) {
                intent.removeExtra(key);
            }
        } catch (Exception e) {
            // The exception is only printed. Execution continues, so the handlers still run with
            // whatever was copied before the failure.
            e.printStackTrace();
        }

        // currentActivity is null until Initialized runs, hence the check. setIntent stores the
        // stripped intent, so a later getIntent on the activity returns it without the callback
        // extras.
        if (MSDKEnv.getInstance().currentActivity != null) {
            MSDKEnv.getInstance().currentActivity.setIntent(intent);
        }

        // The platform id is read from the bundle before the platform handlers below run.
        ChannelUtil.setPlatformIdFromIntent(bundle);

        // The QQ, wx and video handlers all receive the same bundle, in this order, so each sees
        // every extra, including those meant for another platform.
        QQSdk.handelIntent(bundle);
        WXSdk.handelIntent(bundle);

        TencentVideoSdk.handelIntent(bundle);
    }

    @Override
    public int WGGetPaytokenValidTime() {
        return MSDKInterfaceNative.WGGetPaytokenValidTime();
    }

    @Override
    public boolean WGSendMessageToWechatGameCenter(String friendOpenId, String title, String content,
                                                   MsgBase pInfo, BtnBase pButton, String msdkExtInfo) {
        // pInfo supplies both its message type and its toString form, and pButton supplies its
        // toString form, so neither may be null.
        return MSDKInterfaceNative.WGSendMessageToWechatGameCenter(friendOpenId, title, content,
                pInfo.getMsgType(), pInfo.toString(), pButton.toString(), msdkExtInfo);
    }

    @Override
    public void WGStartSaveUpdate(boolean isUseYYB) {
        // isUseYYB is passed straight to the native update flow.
        MSDKInterfaceNative.WGStartSaveUpdate(isUseYYB);
    }

    @Override
    public void WGCheckNeedUpdate() {
        MSDKInterfaceNative.WGCheckNeedUpdate();
    }

    @Override
    public int WGCheckYYBInstalled() {
        return MSDKInterfaceNative.WGCheckYYBInstalled();
    }

    @Override
    public void WGJoinQQGroup(String qqGroupKey) {
    	MSDKInterfaceNative.WGJoinQQGroup(qqGroupKey);
    }

    @Override
    public String WGGetPlatformAPPVersion(EPlatform platform) {
        return MSDKInterfaceNative.WGGetPlatformAPPVersion(platform.val());
    }

    @Override
    public void WGAddGameFriendToQQ(String fopenid, String desc, String message) {
        MSDKInterfaceNative.WGAddGameFriendToQQ(fopenid, desc, message);
    }

    @Override
    public void WGBindQQGroup(String unionid, String union_name, String zoneid, String signature) {
        MSDKInterfaceNative.WGBindQQGroup(unionid, union_name, zoneid, signature);
    }

    @Override
    public void WGUnbindQQGroup(String groupOpenid, String unionid) {
        MSDKInterfaceNative.WGUnbindQQGroup(groupOpenid, unionid);
    }

    @Override
    public void WGQueryQQGroupInfo(String unionid, String zoneid) {
        MSDKInterfaceNative.WGQueryQQGroupInfo(unionid, zoneid);
    }

    @Override
    public void WGQueryQQGroupKey(String groupOpenid) {
        MSDKInterfaceNative.WGQueryQQGroupKey(groupOpenid);
    }

    @Override
    public void WGOpenWeiXinDeeplink(String link) {
        MSDKInterfaceNative.WGOpenWeiXinDeeplink(link);
    }

    @Override
    public void WGAddCardToWXCardPackage(String cardId, String timestamp, String sign) {
        MSDKInterfaceNative.WGAddCardToWXCardPackage(cardId, timestamp, sign);
    }

    @Override
    public void WGStartGameStatus(String gameStatus) {
        MSDKInterfaceNative.WGStartGameStatus(gameStatus);
    }

    @Override
    public void WGEndGameStatus(String gameStatus, int succ, int errorCode) {
        MSDKInterfaceNative.WGEndGameStatus(gameStatus, succ, errorCode);
    }

    @Override
    public void WGCreateWXGroup(String unionid, String chatRoomName, String chatRoomNickName) {
        MSDKInterfaceNative.WGCreateWXGroup(unionid, chatRoomName, chatRoomNickName);
    }

    @Override
    public void WGJoinWXGroup(String unionid, String chatRoomNickName) {
        MSDKInterfaceNative.WGJoinWXGroup(unionid, chatRoomNickName);
    }

    @Override
    public void WGQueryWXGroupInfo(String unionid, String openIdList) {
        MSDKInterfaceNative.WGQueryWXGroupInfo(unionid, openIdList);
    }

    @Override
    public void WGUnbindWeiXinGroup(String unionid) {
        MSDKInterfaceNative.WGUnbindWeiXinGroup(unionid);
    }

    @Override
    public void WGQueryWXGroupStatus(String unionid, eStatusType type) {
        // type.val() changes the status enum to its int code.
        MSDKInterfaceNative.WGQueryWXGroupStatus(unionid, type.val());
    }

    @Override
    public void WGSendToWXGroup(int msgType, int subType, String unionid, String title, String description,
                                String messageExt, String mediaTagName, String imgUrl, String msdkExtInfo) {
        // msgType and subType are raw ints here and are not converted from enums.
        MSDKInterfaceNative.WGSendToWXGroup(msgType, subType, unionid, title, description, messageExt
                , mediaTagName, imgUrl, msdkExtInfo);
    }

    @Override
    public long WGAddLocalNotification(LocalMessage localMsg) {
        // Returns the long value produced by the native layer for the added notification.
        return MSDKInterfaceNative.WGAddLocalNotification(localMsg);
    }

    @Override
    public void WGClearLocalNotifications() {
        MSDKInterfaceNative.WGClearLocalNotifications();
    }

    @Override
    public void WGSetPushTag(String tag) {
        MSDKInterfaceNative.WGSetPushTag(tag);
    }

    @Override
    public void WGDeletePushTag(String tag) {
        MSDKInterfaceNative.WGDeletePushTag(tag);
    }

    @Override
    public void WGBuglyLog(eBuglyLogLevel level, String log) {
        // level.val() changes the log level enum to an int before the log text is sent.
        MSDKInterfaceNative.WGBuglyLog(level.val(), log);
    }

    @Override
    public void WGRealNameAuth(RealNameAuthInfo realNameAuthInfo) {
        MSDKInterfaceNative.WGRealNameAuth(realNameAuthInfo);
    }

    @Override
    public void WGShareToWXGameline(byte[] imgData, String gameExtra) {
        // The length comes from the array itself, so it always matches. A null array is logged as
        // a warning and nothing is shared.
        if (imgData != null) {
            MSDKInterfaceNative.WGShareToWXGameline(imgData, imgData.length, gameExtra);
        } else {
            MLog.w("img data is null");
        }
    }

    @Override
    public void WGSendToWeixinWithVideo(eWechatScene scene,String title,String desc,String thumbUrl,
                                      String videoUrl,String filePath,String mediaTagName,String mediaAction,
                                      String mediaExt){
        // Forwards scene as an int code, followed by the remaining eight strings in declaration
        // order.
        MSDKInterfaceNative.WGSendToWeixinWithVideo(scene.val(), title, desc, thumbUrl, videoUrl, filePath, mediaTagName, mediaAction, mediaExt);
    }

    @Override
    public void WGSendToQQWithPhoto(eQQScene scene,String imgFilePaths,String extraScene,String messageExt){
        // The four-argument form adds extraScene and messageExt to the two-argument
        // WGSendToQQWithPhoto above and calls a matching native overload.
        MSDKInterfaceNative.WGSendToQQWithPhoto(scene.val(), imgFilePaths,extraScene,messageExt);
    }

    @Override
    public void WGSendToWXWithMiniApp(int scene, String title, String desc, byte[] thumbImgData, int lens
            , String webpageUrl, String userName, String path, boolean withShareTicket, String messageExt, String messageAction) {

        // scene arrives here as a raw int rather than as an eWechatScene, so it is passed without
        // conversion.
        MSDKInterfaceNative.WGSendToWXWithMiniApp(scene, title, desc, thumbImgData, lens
                , webpageUrl, userName, path, withShareTicket, messageExt, messageAction);
    }

    @Override
    public void WGCreateQQGroupV2(GameGuild pGameGuild) {
        MLog.i("WGCreateQQGroupV2");
        // Every V2 group call goes through one native entry point, keyed by the method's own name.
        // Slots the operation does not use are filled with null or "" for objects and strings, and
        // 0 for the int.
        MSDKInterfaceNative.WGQQGroupV2("WGCreateQQGroupV2", pGameGuild,"","",0);
    }

    @Override
    public void WGQueryQQGroupInfoV2(String pGroupId) {
        // A query by group id sends no guild, so that slot is null.
        MSDKInterfaceNative.WGQQGroupV2("WGQueryQQGroupInfoV2", null, pGroupId, "", 0);
    }

    @Override
    public void WGJoinQQGroupV2(GameGuild pGameGuild, String pGroupId) {
        MLog.i("WGJoinQQGroupV2");
        MSDKInterfaceNative.WGQQGroupV2("WGJoinQQGroupV2", pGameGuild, pGroupId, "", 0);
    }

    @Override
    public void WGUnbindQQGroupV2(GameGuild pGameGuild) {
        MLog.i("WGUnbindQQGroupV2");
        MSDKInterfaceNative.WGQQGroupV2("WGUnbindQQGroupV2", pGameGuild, "", "", 0);
    }

    @Override
    public void WGBindExistQQGroupV2(GameGuild pGameGuild, String pGroupId, String pGroupName) {
        MLog.i("WGBindExistQQGroupV2");
        // Bind is the only V2 call that fills both the group id and the group name slots.
        MSDKInterfaceNative.WGQQGroupV2("WGBindExistQQGroupV2", pGameGuild, pGroupId, pGroupName, 0);
    }

    @Override
    public void WGGetQQGroupCodeV2(GameGuild pGameGuild) {
        MLog.i("WGGetQQGroupCodeV2");
        MSDKInterfaceNative.WGQQGroupV2("WGGetQQGroupCodeV2", pGameGuild, "", "", 0);    }

    @Override
    public void WGQueryBindGuildV2(String pGroupId, int pType) {
        MLog.i("WGQueryBindGuildV2");
        // For example, WGQueryBindGuildV2("g1", 2) sends ("WGQueryBindGuildV2", null, "g1", "",
        // 2). It is the only V2 call that passes a nonzero int.
        MSDKInterfaceNative.WGQQGroupV2("WGQueryBindGuildV2", null, pGroupId, "", pType);    }

    @Override
    public void WGGetQQGroupListV2() {
        MLog.i("WGGetQQGroupListV2");
        // Listing groups needs no guild and no id, so every slot after the name is null, "" or 0.
        MSDKInterfaceNative.WGQQGroupV2("WGGetQQGroupListV2", null, "", "", 0);    }

    @Override
    public void WGRemindGuildLeaderV2(GameGuild pGameGuild) {
        MLog.i("WGRemindGuildLeaderV2");
        MSDKInterfaceNative.WGQQGroupV2("WGRemindGuildLeaderV2", pGameGuild, "", "", 0);    }

    @Override
    public void WGOpenFullScreenWebViewWithJson(String pJson) {
        MLog.i("WGOpenFullScreenWebViewWithJson");
        MSDKInterfaceNative.WGOpenFullScreenWebViewWithJson(pJson);
    }

    @Override
    public void WGReportPrajna(String pSerialNumber) {
        MLog.i("WGReportPrajna");
        MSDKInterfaceNative.WGReportPrajna(pSerialNumber);
    }

    @Override
    public void WGReportException(eExceptionType pExType, String pExName, String pExMsg,String pExStack, HashMap<String, String> pParams) {
        // pExType.val() changes the exception type enum to its int code. The params map is passed
        // as given.
        MSDKInterfaceNative.WGReportException(pExType.val(), pExName, pExMsg, pExStack, pParams);
    }

    /**
     * Called at the end of Initialized, and public so it can be called again. It writes fixed SDK
     * labels to the log, then the version names of three installed client apps looked up by
     * package name, then the push library version.
     */
    public void logPlatformSDKVersion(Context context) {
        MLog.i("OpenSDK: 3.3.0.lite");
        MLog.i("WeixinSDKVersionName: android 5.0.8");
        MLog.i("WeixinSDKVersionCode: 620757000");
        MLog.i("Mta: 2.2.2");
        // Each line joins a label with whatever VersionHelper returns for the package, including
        // its result for an app that is not installed.
        MLog.i("WeixinClient: " + VersionHelper.getAppVersionName(context, "com.tencent.mm"));
        MLog.i("QQClient: " + VersionHelper.getAppVersionName(context, "com.tencent.mobileqq"));
        MLog.i("QQGameClient: " + VersionHelper.getAppVersionName(context, "com.tencent.qqgame"));
        MLog.i("TpushVersion: " + MSDKPushUtil.getXgVersion());
    }

}
