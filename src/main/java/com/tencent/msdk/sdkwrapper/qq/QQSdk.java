/*
 * Connects the game's native layer to the QQ open SDK held in MSDKEnv. Native code calls the
 * static methods here to log in, share, send friend requests and set tokens; each builds a Bundle
 * and calls qqApi with the current activity. Results come back later through LoginListener and
 * ShareListener, which forward them to the native callbacks declared here. Launch extras from QQ
 * are turned into a JSON platform event in the same way. Only qqLogin checks that qqApi is set
 * before using it.
 */
package com.tencent.msdk.sdkwrapper.qq;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.tools.ChannelUtil;
import com.tencent.msdk.sdkwrapper.DataStatistics.DataStatistics;
import com.tencent.msdk.tools.T;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONObject;

public class QQSdk {

	/**
	 * Asks the package manager for QQ's package. An absent package throws NameNotFoundException,
	 * which is swallowed, so the result is false. Any other error, such as a missing current
	 * activity, is logged and also gives false.
	 */
	public static boolean isQQInstalled() {
		boolean ret = false;
		try {
			PackageInfo packageInfo = MSDKEnv.getInstance().currentActivity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			if (packageInfo == null) {
				MLog.w("PackageInfo is null");
			} else {
				ret = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (Exception e) {
			MLog.e(e);
		}
		return ret;
	}

	/**
	 * Both support checks return true whatever QQ or TIM version is installed.
	 */
	public static boolean isQQSupportApi() {
		return true;
	}
	public static boolean isTIMSupportApi() {
		return true;
	}
	/**
	 * Returns QQ's versionName, or an empty string when QQ is not installed or the lookup fails;
	 * SendStructMessage passes this to compareVersion.
	 */
	public static String getQQAppVersion() {
		String ret = "";
		try {
			PackageInfo packageInfo = MSDKEnv.getInstance().currentActivity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			if (packageInfo == null) {
				MLog.w("PackageInfo is null");
			} else {
				ret = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (Exception e) {
			MLog.e(e);
		}
		return ret;
	}
	/**
	 * Compares two version names number by number, so "10.1" is above "5.9.5"; a missing number
	 * counts as 0.
	 */
	public static int compareVersion(String version, String floor) {
		// Splitting on runs of non-digits turns "5.9.5" into the ints 5, 9 and 5. The shorter
		// version is padded with 0, so "5.9" against "5.9.5" gives 5-5, then 9-9, then 0-5 = -5,
		// and "" against "5.9.5" is also -5.
		Scanner a = new Scanner(version).useDelimiter("\\D+");
		Scanner b = new Scanner(floor).useDelimiter("\\D+");
		while (a.hasNextInt() || b.hasNextInt()) {
			int diff = (a.hasNextInt() ? a.nextInt() : 0) - (b.hasNextInt() ? b.nextInt() : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}
	public static String getQQSDKVersion() {
		return "3.3.0.lite";
	}
	public static void qqLogin() {
		MLog.i("Launch QQ Login");
		// Without qqApi the failure goes to statistics, and native code gets loginFail with 1002
		// instead of a listener callback.
		if (MSDKEnv.getInstance().qqApi == null) {
			MLog.e("MSDK have not be init!");
			Map<String, String> data = new HashMap<String, String>();
			data.put("flag", "-1");
			data.put("msg", "tencent is not init");
			DataStatistics.getInstance().ReportStatEvent(false, "WGLogin_lauchQQPlatForm", data);
			QQSdk.loginFail(1002, "MSDK have not be init!");
			return;
		}
		// Clears any openid and access token stored earlier, for example by setLoginState, so the
		// login starts with neither set.
		MSDKEnv.getInstance().qqApi.setOpenId("");
		MSDKEnv.getInstance().qqApi.setAccessToken("", "0");
		// The result arrives later through LoginListener; the stat event below records only that
		// the login was launched.
		MSDKEnv.getInstance().qqApi.login(MSDKEnv.getInstance().currentActivity, "all", new LoginListener());
		Map<String, String> data = new HashMap<String, String>();
		data.put("flag", "0");
		DataStatistics.getInstance().ReportStatEvent(true, "WGLogin_lauchQQPlatForm", data);
	}

	/**
	 * Null openid or token become empty strings, and the expiry is passed as its decimal string,
	 * so 7776000 becomes "7776000".
	 */
	static public void setLoginState(String openid, String aToken, long aTokenExpires) {
		
		if(openid==null){
			openid = "";
		}
		if(aToken==null){
			aToken = "";
		}
		MSDKEnv.getInstance().qqApi.setOpenId(openid);
		MSDKEnv.getInstance().qqApi.setAccessToken(aToken,aTokenExpires+"");
	}

	/**
	 * Picks the SDK call by media_type: 1, 5 and 6 share to QQ with scene as cflag, 3 and 4
	 * publish to QZone, and 2 goes to either one depending on scene. Any other media_type, or type
	 * 2 with a scene other than Session or QZone, makes no call, so no share callback fires.
	 * imgFilePaths must be non-null, and so must summary for types 3 and 4.
	 */
	static public void SendStructMessage(String openid, ShareInfoForQQ shareInfo) {
		MLog.i("qqsdk SendStructMessage openid:" + openid 
			+ ";scene: " + shareInfo.scene + ";"
			+ "media_type: " + shareInfo.media_type + ";"
			+ "title: " + shareInfo.title + ";"
			+ "description: " + shareInfo.description + ";"
			+ "url: " + shareInfo.url + ";"
			+ "musicUrl: " + shareInfo.musicUrl + ";"
			+ "musicDataUrl: " + shareInfo.musicDataUrl + ";"
			+ "image_Url: " + shareInfo.image_Url + ";"
			+ "mediaTagName: " + shareInfo.mediaTagName + ";"
			+ "imgFilePath: " + shareInfo.imgFilePath + ";"
			+ "extraScene: " + shareInfo.extraScene + ";"
			+ "messageExt: " + shareInfo.messageExt + ";"
			+ "summary: " + shareInfo.summary + ";"
			+ "videoPath: " + shareInfo.videoPath + ";"
			+ "imgFilePaths size: " + shareInfo.imgFilePaths.size());
		if (shareInfo.media_type == 5) {
			Bundle bundle = new Bundle();
			bundle.putString("title", shareInfo.title);
			bundle.putString("summary", shareInfo.description);
			bundle.putString("targetUrl", shareInfo.url);
			bundle.putString("imageUrl",shareInfo.image_Url);
			bundle.putInt("cflag", shareInfo.scene);
			bundle.putString("appName", MSDKEnv.getInstance().getAppVersionName());
			MSDKEnv.getInstance().qqApi.shareToQQ(MSDKEnv.getInstance().currentActivity, bundle, new ShareListener());
		} else if (shareInfo.media_type == 4) {
			
			// The version check only logs a warning and the share is still attempted. The empty
			// version returned when QQ is absent compares as -5, so it also triggers the warning.
			String qqVersion = getQQAppVersion();
			MLog.i("qq version " + qqVersion + " compareTo 5.9.5");
			if(qqVersion != null && compareVersion(qqVersion, "5.9.5") < 0){
				MLog.w("WGSendToQQWithVideo require MobileQQ 5.9.5 or above");
			}
			
			Bundle bundle = new Bundle();
			bundle.putInt("req_type",4);
			// An empty summary is left out of the bundle rather than sent as an empty string.
			if(shareInfo.summary.length()>0){
				bundle.putString("summary",shareInfo.summary);
			}
			bundle.putString("videoPath",shareInfo.videoPath);
			MSDKEnv.getInstance().qqApi.publishToQzone(MSDKEnv.getInstance().currentActivity, bundle,new ShareListener());
		} else if (shareInfo.media_type == 3) {
			
			String qqVersion = getQQAppVersion();
			MLog.i("qq version " + qqVersion + " compareTo 5.9.5");
			if(qqVersion != null && compareVersion(qqVersion, "5.9.5") < 0){
				MLog.w("WGSendToQQWithRichPhoto require MobileQQ 5.9.5 or above");
			}
			
			Bundle bundle = new Bundle();
			bundle.putInt("req_type",3);
			if(shareInfo.summary.length()>0){
				bundle.putString("summary",shareInfo.summary);
			}
			// Every path in imgFilePaths goes into one QZone post as its image list.
			bundle.putStringArrayList("imageUrl",shareInfo.imgFilePaths);
			MSDKEnv.getInstance().qqApi.publishToQzone(MSDKEnv.getInstance().currentActivity, bundle, new ShareListener());
		} else if (shareInfo.media_type == 2){
			// Session images go to QQ as req_type 5 with the local file path.
			if(shareInfo.scene == eQQScene.QQScene_Session.val()){
				Bundle bundle = new Bundle();
				bundle.putInt("req_type",5);
				bundle.putInt("cflag", shareInfo.scene);
				bundle.putString("imageLocalUrl",shareInfo.imgFilePath);
				bundle.putString("appName", MSDKEnv.getInstance().getAppVersionName());
				MSDKEnv.getInstance().qqApi.shareToQQ(MSDKEnv.getInstance().currentActivity, bundle, new ShareListener());
			} else if(shareInfo.scene == eQQScene.QQScene_QZone.val()){
				// QZone takes a list even for one image, so the single path is wrapped. extMap is
				// attached even when both extra keys are left out.
				ArrayList<String> imageUrls = new ArrayList<String>();
				imageUrls.add(shareInfo.imgFilePath);
				Bundle bundle = new Bundle();
				bundle.putInt("req_type",3);
				bundle.putStringArrayList("imageUrl",imageUrls);
				Bundle extMap = new Bundle();
				if(shareInfo.extraScene.length()>0){
					extMap.putString("hulian_extra_scene",shareInfo.extraScene);
				}
				if(shareInfo.messageExt.length()>0){
					extMap.putString("hulian_call_back",shareInfo.messageExt);
				}
				bundle.putBundle("extMap",extMap);

				MSDKEnv.getInstance().qqApi.publishToQzone(MSDKEnv.getInstance().currentActivity, bundle, new ShareListener());
			}
			
		} else if (shareInfo.media_type == 1){
			Bundle bundle = new Bundle();
			// Unlike type 5, the link target here is musicUrl, not url.
			bundle.putInt("req_type",2);
			bundle.putString("targetUrl", shareInfo.musicUrl);
			bundle.putString("title", shareInfo.title);
			bundle.putString("audio_url", shareInfo.musicDataUrl);
			bundle.putString("imageUrl", shareInfo.image_Url);
			bundle.putString("summary", shareInfo.description);
			bundle.putString("appName", MSDKEnv.getInstance().getAppVersionName());
			bundle.putInt("cflag", shareInfo.scene);
			MSDKEnv.getInstance().qqApi.shareToQQ(MSDKEnv.getInstance().currentActivity, bundle, new ShareListener());
		} else if (shareInfo.media_type == 6)	{
			Bundle bundle = new Bundle();
			bundle.putString("title", shareInfo.title);
			bundle.putString("summary", shareInfo.description);
			bundle.putString("targetUrl", shareInfo.url);
			bundle.putString("imageUrl", shareInfo.image_Url);
			// Same bundle as type 5, except that messageExt is also sent as the ark info string.
			bundle.putString("share_to_qq_ark_info",shareInfo.messageExt);
			bundle.putInt("cflag", shareInfo.scene);
			bundle.putString("appName", MSDKEnv.getInstance().getAppVersionName());
			MSDKEnv.getInstance().qqApi.shareToQQ(MSDKEnv.getInstance().currentActivity, bundle, new ShareListener());
		}
	}

	/**
	 * Sends the friend request with no listener, so native code gets no result callback for it.
	 */
	static public void addGameFriendToQQ(String fopenid, String remarks, String desc){
		Bundle params = new Bundle();
		params.putString("fopen_id",fopenid);
		params.putString("friend_label",remarks);
		params.putString("add_msg",desc);
		MSDKEnv.getInstance().qqApi.makeFriend(MSDKEnv.getInstance().currentActivity, params);

	}

	/**
	 * Passes the open SDK's login result to native code. A result that is not a JSONObject is
	 * reported as completion with null, so the native side must handle a null string.
	 */
	public static class LoginListener implements IUiListener {
		public void onComplete(Object object) {
			MLog.i("login opensdk callback:onComplete");
			if(object instanceof JSONObject){
				JSONObject jsonObject = (JSONObject) object;
				MLog.i("onComplete form opensdk, object is " + jsonObject.toString());
				QQSdk.sdkLoginComplete(jsonObject.toString());
				
			}else{
				MLog.e("onComplete form opensdk error, object is not a json!");
				QQSdk.sdkLoginComplete(null);
			}
		}

		public void onError(UiError error) {
			MLog.i("login opensdk callback:onError");
			if(error!=null){
				QQSdk.sdkLoginError(error.errorCode, error.errorMessage, error.errorDetail);
			}else{
				// A null UiError still reaches native code, as error -1 with an empty description.
				QQSdk.sdkLoginError(-1, "", "opensdk happend unknown error!");
			}
			
		}

		public void onCancel() {
			MLog.i("login opensdk callback:onCancel");
			QQSdk.sdkLoginCancel();
		}
	}
	/**
	 * Share results carry no payload to native code; only ShareError has a message, and a null
	 * errorMessage becomes an empty string.
	 */
	public static class ShareListener implements IUiListener {
		public void onComplete(Object object) {
			MLog.i("sharelistener opensdk callback:onComplete");
			QQSdk.ShareComplete();
		}

		public void onError(UiError error) {
			MLog.i("sharelistener opensdk callback:onError");
			if(error!=null){
				String msg = error.errorMessage;
				if(msg==null){
					msg = "";
				}
				QQSdk.ShareError(msg);
			}else{
				QQSdk.ShareError("opensdk happend unknown error!");
			}
		}

		public void onCancel() {
			MLog.i("sharelistener opensdk callback:onCancel");
			QQSdk.ShareCancel();
		}
	}
	// native methods
	public static native void sdkLoginComplete(String jsonStr);

	public static native void sdkLoginCancel();

	public static native void sdkLoginError(int errno, String desc, String extraData);

	public static native void ShareCancel();

	public static native void ShareComplete();

	public static native void ShareError(String msg);
	/**
	 * Called from qqLogin with 1002 when qqApi is missing.
	 */
	public static native void loginFail(int errorCode, String msg);
	/**
	 * Receives the JSON built by handelIntent.
	 */
	public static native void platformEvent(String jsonString);


	/**
	 * Builds a platform event only for launches from QQ. It stops when both platform and
	 * current_uin are empty, or when fromShemeActivity is set. Otherwise it marks the platform as
	 * QQ and sends JSON holding openid, atoken, ptoken and every extra.
	 */
	public static void handelIntent(Bundle extras){
		if ( extras != null){
			try{
				MLog.i("extras.getString(\"platform\"):"+extras.getString("platform"));
				MLog.i("extras.getString(\"current_uin\":"+extras.getString("current_uin"));
				if (T.ckIsEmpty(extras.getString("platform")) && T.ckIsEmpty(extras.getString("current_uin")) ){
					MLog.i("Launch is not from QQ Game Center.");
					return;
				} 
				if (!T.ckIsEmpty(extras.getString("fromShemeActivity")))
				{
					MLog.i("Launch is from msdk ShemeActivity.");
					return;
				}
				ChannelUtil.setPlatformId(ChannelUtil.PLATFORMID_QQ);
				JSONObject data = new JSONObject();
				// openid falls back to current_uin, so extras with current_uin "123" and no openid
				// give openid "123".
				if (!T.ckIsEmpty(extras.getString("openid"))) {
					data.put("openid", extras.getString("openid"));
				} else {
					data.put("openid",  extras.getString("current_uin"));
				}
				data.put("atoken", extras.getString("atoken"));
				data.put("ptoken", extras.getString("ptoken"));
				JSONObject extinfo = new JSONObject();

				Set<String> keys = extras.keySet();
				for (String key : keys) {
					// Each extra is stored as a string whatever its type, so an int arrives in
					// extinfo as text. Any exception here is caught below, and no event is sent.
					extinfo.put(key, extras.get(key).toString());
				}
				data.put("extinfo", extinfo);
				QQSdk.platformEvent(data.toString());
			} catch(Exception e){
				MLog.e(e);
			}
		}

	}

}
