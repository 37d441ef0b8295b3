/*
 * Wraps the WeChat OpenSDK API object kept in MSDKEnv behind static calls for login, sharing,
 * chatrooms, card packages and link opening, and routes WeChat's replies back to native code.
 * Outgoing requests are built as OpenSDK request objects and handed to wxApi.sendReq, which only
 * reports whether the hand-off worked. Real login and share results arrive later as intent extras
 * that handelIntent forwards to the native event methods. The one piece of shared state is
 * wxOpenID: SetLoginState stores it, and the group and card requests attach it, so they carry an
 * empty openId until SetLoginState has run. Most methods use wxApi without checking it, so MSDKEnv
 * must be initialised first.
 */
package com.tencent.msdk.sdkwrapper.wx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.CreateChatroom;
import com.tencent.mm.opensdk.modelbiz.JoinChatroom;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXGameVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.sdkwrapper.DataStatistics.DataStatistics;
import com.tencent.msdk.tools.T;
import com.tencent.msdk.tools.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSdk {
	/**
	 * Longest edge, in pixels, of the thumbnails built for ordinary shares and the decode target
	 * in CompressImage.
	 */
	private static final int THUMB_SIZE = 200;
	/**
	 * Byte cap for a CompressImage result; it is also the size above which an app-data thumbnail
	 * gets compressed.
	 */
	private static final int THUMB_MAX_SIZE = 32000;
	/*
	 * Recommended image file size limit (3M); larger files only get a warning
	 */
	private static final long IMG_LIMIT_SIZE = 3145728;
	/*
	 * Image data above this size (10M) is reported as too big
	 */
	private static final int IMG_MAX_SIZE = 10000000;
	/**
	 * Used as the function id that getWXFunctionVersion switches on, not as a version number
	 * itself.
	 */
	private static final int MINIPROGRAM_SUPPORTED_SDK_VERSION = 1;

	/**
	 * Empty until SetLoginState stores an openid; it is read by createWXGroup, joinWXGroup and
	 * addCardToWXCardPackage.
	 */
	private static String wxOpenID = "";
	/**
	 * Longest edge, in pixels, allowed for a mini-program thumbnail before it is scaled down.
	 */
	private static final int THUMB_MINAPP_SIZE = 750;
	/**
	 * 128 * 1024 = 131072 bytes, the target size for mini-program thumbnail bytes.
	 */
	private static final int THUMB_MINIAPP_MAX_SIZE = 128 * 1024;


	/**
	 * Only the hand-off to WeChat is checked here; a send failure or a missing wxApi goes to
	 * native loginFail with code 2004, while success is reported later through handelIntent.
	 */
	public static void wxLogin() {
		MLog.i("Launch Weixin Login");
		if (MSDKEnv.getInstance().wxApi == null) {
			MLog.e("MSDK have not be init!");
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("flag", "2002");
			paramsMap.put("code", "2002");
			paramsMap.put("msg", "wxapi is null");
			DataStatistics.getInstance().ReportStatEvent(false, "WGLogin_lauchWXPlatForm", paramsMap);
			loginFail(2004, "MSDK have not be init!");
			return;
		}
		final SendAuth.Req req = new SendAuth.Req();
		String scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
		String extScope = ConfigManager.getWXScope(MSDKEnv.getInstance().application);
		if (!TextUtils.isEmpty(extScope)) {
			MLog.d("extScope:" + extScope);
			// Joins the configured extra scope without a doubled comma: "abc" and ",abc" both
			// yield "snsapi_userinfo,snsapi_friend,snsapi_message,abc".
			if (extScope.startsWith(",")) {
				scope += extScope;
			} else {
				scope += "," + extScope;
			}
			MLog.d("scope:" + scope);
		}
		req.scope = scope;
		req.state = "none";
		// True means only that the request reached WeChat, not that the user authorised the login.
		boolean isSendReqSucc = MSDKEnv.getInstance().wxApi.sendReq(req);
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("flag", "0");
		paramsMap.put("code", "0");
		paramsMap.put("msg", "send to wx");
		// The same fixed params are reported on success and failure; the boolean flag tells the
		// two apart.
		DataStatistics.getInstance().ReportStatEvent(isSendReqSucc, "WGLogin_lauchWXPlatForm", paramsMap);
		if (isSendReqSucc) {
			MLog.i("WeiXin sendReq succeed");
		} else {
			MLog.e("WeiXin sendReq faild");
			loginFail(2004, "wxsdk send login Req fail!");
		}
	}
	
	/**
	 * wxApi is dereferenced directly, so MSDKEnv must be initialised before calling.
	 */
	public static boolean isWXInstalled() {
		return MSDKEnv.getInstance().wxApi.isWXAppInstalled();
	}
	
	public static boolean isWXSupportApi() {
		// True when the installed WeChat supports at least the API level of the linked OpenSDK
		// build.
		return MSDKEnv.getInstance().wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.SDK_INT;
	}
	
	public static int getWXSupportAPi() {
		return MSDKEnv.getInstance().wxApi.getWXAppSupportAPI();
	}
	
	/**
	 * Maps a function id to the minimum WeChat API level it needs; only id 1 (mini programs) is
	 * known, and any other id returns -1.
	 */
	public static int getWXFunctionVersion(int function) {
		int version = -1;
		switch (function) {
		case MINIPROGRAM_SUPPORTED_SDK_VERSION:
			version = com.tencent.mm.opensdk.constants.Build.MINIPROGRAM_SUPPORTED_SDK_INT;
			break;
		default:
			break;
		}
		return version;
	}

	/**
	 * Asks the current activity's package manager for package com.tencent.mm; a missing package, a
	 * null activity or any other exception leaves the result as "".
	 */
	public static String getWXAppVersion() {
		String versionName = "";
		try {
			PackageInfo info = MSDKEnv.getInstance().currentActivity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
	        if (info != null) {
	        	versionName = info.versionName;
	        } else {
	            MLog.w("PackageInfo is null");
	        }
        } catch (PackageManager.NameNotFoundException  ne) {
        	// 未安装微信
        } catch (Exception e) {
	        MLog.e(e);
        }
		
		return versionName;
	}
	/**
	 * A fixed string; nothing is queried at run time.
	 */
	public static String getWXSDKVersion() {
		return "android 5.0.8";
	}
	
	/**
	 * Passes the signed QR parameters straight to the WXQrCodeLoginRefactor singleton.
	 */
	public static void onGetQrSignature(String nonceStr, String timeStamp, String signature, boolean useMSDKLayout) {
		MLog.i("onGetQrSignature " + signature);
		WXQrCodeLoginRefactor.getInstance().onGetQrSignature(nonceStr, timeStamp, signature, useMSDKLayout);
	}

	/**
	 * Decodes in two passes: first bounds only, then a subsampled bitmap, so the full-size image
	 * is never held in memory. It then lowers JPEG quality until the bytes fit THUMB_MAX_SIZE, and
	 * returns null on any failure.
	 */
	private static byte[] CompressImage(byte[] imgData, int imgDataLen) {
		MLog.i("imgData is large than 32K, it will be compress");
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(imgData, 0, imgDataLen, options);
		int w = options.outWidth;
		int h = options.outHeight;
		Bitmap thumbBmp;
		if (w > h) {
			options.outWidth = THUMB_SIZE;
			options.outHeight = THUMB_SIZE * h / w;
			// Example: a 1000x600 image takes this branch with inSampleSize = 1000 / 200 = 5, so
			// it is decoded at reduced size instead of full size.
			options.inSampleSize = w / THUMB_SIZE;
			options.inJustDecodeBounds = false;
			thumbBmp = BitmapFactory
					.decodeByteArray(imgData, 0, imgDataLen, options);
		} else {
			options.outHeight = THUMB_SIZE;
			options.outWidth = THUMB_SIZE * w / h;
			options.inSampleSize = h / THUMB_SIZE;
			options.inJustDecodeBounds = false;
			thumbBmp = BitmapFactory
					.decodeByteArray(imgData, 0, imgDataLen, options);
		}
		// Bytes that cannot be decoded end here, and SendStructMessage then aborts the share.
		if (thumbBmp == null) {
			MLog.e("imgData decode to thumbBmp error!");
			return null;
		}

		// Up to eight encodings, stopping at the first one of 32000 bytes or less; the stream is
		// reset each time so only the latest attempt is measured.
		int qualities[] = { 95, 90, 80, 60, 20, 5, 2, 1 };
		int qualityIndex = 0;
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		thumbBmp.compress(Bitmap.CompressFormat.JPEG, qualities[qualityIndex++],
				byteStream);
		while (byteStream.size() > THUMB_MAX_SIZE && qualityIndex < qualities.length) {
			byteStream.reset();
			thumbBmp.compress(Bitmap.CompressFormat.JPEG, qualities[qualityIndex++],
					byteStream);
		}
		// Even quality 1 was too large, so the caller gets null rather than an oversized
		// thumbnail.
		if (byteStream.size() > THUMB_MAX_SIZE) {
			MLog.e("compress image failed!");
			return null;
		}

		imgData = byteStream.toByteArray();
		try {
			byteStream.close();
		} catch (IOException e) {
			MLog.e("close byteStream exception:" + e.getMessage());
		}
		// Safe to free only now, after the bytes have been copied out of the stream.
		thumbBmp.recycle();

		MLog.i("send imgData length is " + imgData.length);
		return imgData;
	}

	/**
	 * Fits a mini-program thumbnail within 750 px on its longest edge, then re-encodes it at
	 * falling JPEG quality until it is no more than 128 KiB or the quality runs out. Returns null
	 * only when the input cannot be decoded.
	 */
	private static byte[] CompressMiniAppImage(byte[] imgData) {


		Bitmap thumbBmp;

		// 转换包入微信要求
		Bitmap bmp = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);

		if (bmp == null) {
			MLog.e("imgData decode to bmp error!");
			return null;
		}
		//get current with and height
		float  curWidth = bmp.getWidth();
		float  curHeight = bmp.getHeight();
		// Example: 1500x1000 becomes 750x500 (1000 / 1500 * 750). An image already within 750 px
		// keeps its original bytes and format here.
		if (curWidth > THUMB_MINAPP_SIZE || curHeight > THUMB_MINAPP_SIZE) {
			//scale the image first
			if (curWidth > curHeight) {
				int height = (int) (curHeight / curWidth * THUMB_MINAPP_SIZE);
				thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_MINAPP_SIZE, height, true);
			} else {
				int width = (int)(curWidth / curHeight * THUMB_MINAPP_SIZE);
				thumbBmp = Bitmap.createScaledBitmap(bmp, width, THUMB_MINAPP_SIZE, true);
			}
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			// From here imgData holds the scaled image as quality-100 JPEG, and that is what the
			// size check below measures.
			thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
			imgData = byteStream.toByteArray();
			MLog.d("bitmap scaled size :" + imgData.length);
			try {
				byteStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			MLog.d("bitmap not need scale!");
			thumbBmp = bmp;
		}

		if (imgData.length > THUMB_MINIAPP_MAX_SIZE) {
			int quality = 100;
			// 转换包入微信要求
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

			// Quality steps 95, 90, ..., 5; once it reaches 0 the loop breaks, leaving imgData
			// from the quality-5 attempt, which may still exceed the limit.
			while (imgData.length > THUMB_MINIAPP_MAX_SIZE) {
				quality -= 5;
				byteStream.reset();
				if (quality <= 0) {
					break;
				}
				thumbBmp.compress(Bitmap.CompressFormat.JPEG, quality, byteStream);
				imgData = byteStream.toByteArray();

			}

			MLog.d("bitmap scale quality: " + quality + " size:" + imgData.length);
			try {
				byteStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Bitmaps are recycled only on this oversize path.
			if (thumbBmp != null && !thumbBmp.isRecycled()) {
				thumbBmp.recycle();
			}
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
		} else {
			MLog.d("bitmap not need scale to 32k");
		}
		return imgData;

	}

	/**
	 * Any failure, such as a null current activity or no app able to handle the link, is printed
	 * and swallowed; the caller gets no result.
	 */
	public static void OpenWXDeeplink(String link) {
		MLog.i("wxsdk OpenWXDeeplink link:" + link);
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		try {
			Activity activity = MSDKEnv.getInstance().currentActivity;
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a WXMediaMessage from ShareInfoForWX according to media_type (1 image, 2 music, 3
	 * game video, 4 webpage, 5 app data, 6 mini program) and sends it. Returns false when an image
	 * cannot be loaded or compressed, and otherwise the sendReq result. Any other media_type sends
	 * the message with no media object.
	 */
	public static boolean SendStructMessage(String openid,
									 ShareInfoForWX info) {
		MLog.i("wxsdk SendStructMessage openid:" + openid + ";scene: " + info.scene + ";media_type: " + info.media_type + ";share_from: " + info.share_from
				+ ";description: " + info.description + ";mediaTagName: " + info.mediaTagName + ";imagePath: " + info.imagePath
				+ ";messagExt: " + info.messagExt + ";messageAction: " + info.messageAction + ";musicUrl: " + info.musicUrl + ";musicLowBandUrl: " + info.musicLowBandUrl
				+ ";musicDataUrl: " + info.musicDataUrl + ";musicLowBandDataUrl: " + info.musicLowBandDataUrl + ";videoUrl: " + info.videoUrl
				+ ";videoLowBandUrl: " + info.videoLowBandUrl + ";videoPath: " + info.videoPath + ";webpageUrl: " + info.webpageUrl +
				";url: " + info.url + ";extInfo: " + info.extInfo + 
				":userName:" + info.userName + ":path:" + info.path + ":withShareTicket:" + info.withShareTicket);
		
		byte[] thumbData = null;
		// For every type except mini programs, the input thumb is scaled to 200 px on its longest
		// edge and saved as JPEG 90. For example, 800x400 becomes 200x100. Types 1 and 5 later
		// replace this thumb with their own.
		if (info.thumbData != null && info.thumbData.length > 0 && info.media_type != 6) {
			MLog.i("thumbData not BE NULL and thumbDataLen:" + info.thumbData.length + ", need generate thumb");

			// The size is only logged; decoding still goes ahead.
			if (info.thumbData.length > IMG_MAX_SIZE) {
				MLog.e("thumbData too big, it should be less than 10M");
			}
			// A bad thumb stops the share before anything is sent.
			Bitmap bmp = BitmapFactory.decodeByteArray(info.thumbData, 0, info.thumbData.length);
			if (bmp == null) {
				MLog.e("thumbData decode to bmp error!");
				return false;
			}
			Bitmap thumbBmp;
			float w = bmp.getWidth();
			float h = bmp.getHeight();
			if (w > h) {
				int height = (int) (THUMB_SIZE * (h / w));
				thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, height, true);
			} else {
				int width = (int) (THUMB_SIZE * (w / h));
				thumbBmp = Bitmap.createScaledBitmap(bmp, width, THUMB_SIZE, true);
			}
			// 转换包入微信要求
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			thumbBmp.compress(Bitmap.CompressFormat.JPEG, 90, byteStream);
			thumbData = byteStream.toByteArray();
			bmp.recycle();
		} else if (info.thumbData != null && info.thumbData.length > 0 && info.media_type == 6) {
			//小程序图片需要特殊处理，以满足像素要求
			thumbData = CompressMiniAppImage(info.thumbData);
		}

		WXMediaMessage msg = new WXMediaMessage();
		msg.title = info.title;
		msg.description = info.description;

		msg.mediaTagName = info.mediaTagName;
		// Stays null when no thumb bytes were given.
		msg.thumbData = thumbData;
		msg.messageExt = info.messagExt;
		msg.messageAction = info.messageAction;
		
		// A default that each media branch may replace, and that the share_from check below may
		// replace again.
		String transaction = "appdata";
		if (info.media_type == 6) {
			// The mini-program object is attached only when thumb bytes exist. The 128K warning
			// checks the input length, not the compressed result.
			if (info.thumbData != null) {
				if (info.thumbData.length > THUMB_MINIAPP_MAX_SIZE) {
					MLog.w("imgData too big, it should be less than 128K");
				}
				WXMiniProgramObject miniProgram = new WXMiniProgramObject();
				// (compatibility webpage link for older WeChat versions) The plain URL is shown
				// when the mini program cannot be opened.
				miniProgram.webpageUrl = info.webpageUrl; // 兼容低版本的网页链接
				miniProgram.userName = info.userName; // 小程序原始id
				miniProgram.path = info.path; // 小程序页面路径
				miniProgram.withShareTicket = info.withShareTicket;
				msg.mediaObject = miniProgram;
			}
		} else if (info.media_type == 5) {
			if (info.thumbData != null) {
				MLog.i("imgData: " +info.thumbData.length);
				byte[] appDataThumb;
				// Uses the original input bytes, not the 200 px JPEG built above, when they fit in
				// 32000 bytes; otherwise it compresses them, and a null result aborts the share
				// with false.
				if (info.thumbData.length > THUMB_MAX_SIZE) {
					appDataThumb = CompressImage(info.thumbData,
							info.thumbData.length);
					if (appDataThumb == null) {
						return false;
					}
				} else {
					appDataThumb = info.thumbData;
				}
				msg.thumbData = appDataThumb;
				WXAppExtendObject appData = new WXAppExtendObject();
				// The app-data extInfo comes from mediaTagName, with the placeholder
				// "wgEmptyMediaTagName" when it is empty; info.extInfo is only logged.
				if (info.mediaTagName != null
						&& info.mediaTagName.length() > 0) {
					appData.extInfo = info.mediaTagName;
				} else {
					appData.extInfo = "wgEmptyMediaTagName";
				}
				msg.mediaObject = appData;
				transaction = "appdata";
			}
		} else if (info.media_type == 4) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = info.webpageUrl;
			msg.mediaObject = webpage;
			transaction = "webpage";
		} else if (info.media_type == 3) {
			WXGameVideoFileObject video = new WXGameVideoFileObject();
			video.filePath = info.videoPath;
			// The low-band video URL is what fills the video thumbnail URL.
			video.thumbUrl = info.videoLowBandUrl;
			video.videoUrl = info.videoUrl;
			msg.mediaObject = video;
			transaction = "appdata";
		} else if (info.media_type == 2) {
			WXMusicObject wechatMusicObject = new WXMusicObject();
			// Only these two music URLs are sent; the low-band music fields are only logged.
			wechatMusicObject.musicUrl = info.musicUrl;
			wechatMusicObject.musicDataUrl = info.musicDataUrl;
			msg.mediaObject = wechatMusicObject;
			transaction = "music";
		} else if (info.media_type == 1) {
			Bitmap bmp;
			WXImageObject wxImg;
			//从imagePath加载图片
			if (info.imagePath != null && info.imagePath.length() != 0) {
				File file = new File(info.imagePath);
				if(!file.exists()) {
					MLog.e(info.imagePath + " is not exist!");
					return false;
				}
				// Files over 3M only produce a warning and are still shared.
				if(file.length() > IMG_LIMIT_SIZE) {
					MLog.w("image should be smaller than 3M!");
				}
				// With a path, the bitmap is decoded only to build the thumbnail; the image object
				// itself points at the file.
				bmp = BitmapFactory.decodeFile(info.imagePath);
				if(bmp == null) {
					MLog.e("imagePath decode to bmp error!");
					return false;
				}
				wxImg = new WXImageObject();
				wxImg.setImagePath(info.imagePath);
			} else if (info.imageData != null && info.imageData.length != 0) {
				MLog.i("imgDataLength: " +info.imageData.length);
				if (info.imageData.length > IMG_MAX_SIZE) {
					MLog.e("imgData too big, it should be less than 10M");
				}
				bmp = BitmapFactory.decodeByteArray(info.imageData, 0, info.imageData.length);
				if (bmp == null) {
					MLog.e("imgData decode to bmp error!");
					return false;
				}
				wxImg = new WXImageObject(bmp);
			} else {
				MLog.e("imgData should NOT BE NULL and imgDataLen !== 0");
				return false;
			}
			msg.mediaObject = wxImg;
			transaction = "img";

			// The image thumbnail overrides any thumb built from info.thumbData, using the same
			// 200 px JPEG 90 rule.
			Bitmap thumbBmp;
			float w = bmp.getWidth();
			float h = bmp.getHeight();
			if (w > h) {
				int height = (int) (THUMB_SIZE * (h / w));
				thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, height, true);
			} else {
				int width = (int) (THUMB_SIZE * (w / h));
				thumbBmp = Bitmap.createScaledBitmap(bmp, width, THUMB_SIZE, true);
			}
			// 转换包入微信要求
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			thumbBmp.compress(Bitmap.CompressFormat.JPEG, 90, byteStream);
			msg.thumbData = byteStream.toByteArray();
			bmp.recycle();
		}
		if (msg.thumbData != null) {
			MLog.i("WXMediaMessage thumbData's length is " + msg.thumbData.length);
		} else {
			MLog.w("WXMediaMessage thumbData is null");
		}

		// Any share not from the game is tagged "msdkwebpage", whatever its media type.
		if (info.share_from != eShareFrom.Share_From_Game.val()) {
			transaction = "msdkwebpage";
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		
		// An empty or null openid leaves req.openId at the OpenSDK default instead of setting "".
		if (null != openid && openid.length() > 0) {
			req.openId = openid;
		}
		req.transaction = transaction;
		req.message = msg;
		req.scene = info.scene;
		MLog.i("WGSendToWinxinsendReq with openid  " + req.openId);
		boolean isSendReqSucc = MSDKEnv.getInstance().wxApi.sendReq(req);
		MLog.i("WGSendToWeixin isSendReqSucc: " + isSendReqSucc);
		return isSendReqSucc;
	}

	/**
	 * Sends with the stored wxOpenID, which is "" until SetLoginState runs; the send result is
	 * only logged.
	 */
	public static void createWXGroup(String unionId, String unionName, String nickName) {
		CreateChatroom.Req req = new CreateChatroom.Req();
		req.transaction = "create_room";
		req.groupId = unionId;
		req.chatroomName = unionName;
		req.chatroomNickName = nickName;
		req.openId = wxOpenID;
		boolean isSendReqSucc = MSDKEnv.getInstance().wxApi.sendReq(req);
		MLog.i("createWXGroup isSendReqSucc: " + isSendReqSucc);
	}
	
	/**
	 * Same as createWXGroup, but joins the group instead of creating one; the result is only
	 * logged.
	 */
	public static void joinWXGroup(String unionId, String nickName) {
		JoinChatroom.Req req = new JoinChatroom.Req();
		req.transaction = "join_room";
		req.groupId = unionId;
		req.chatroomNickName = nickName;
		req.openId = wxOpenID;
		boolean isSendReqSucc = MSDKEnv.getInstance().wxApi.sendReq(req);
		MLog.i("joinWXGroup isSendReqSucc: " + isSendReqSucc);
	}

	/**
	 * Writes the picture to a fixed external-cache file and opens the gameline URL from the msdk
	 * properties. Pictures that are null or over 512 * 1024 = 524288 bytes are rejected.
	 */
	public static void ShareToWXGameline( byte[] data, String gameExtra) {
		if (data == null) {
			MLog.i("picture is null!");
			return;
		}
		if(data.length > 512 * 1024) {//512KB
			MLog.i("picture is too large!");

			// The toast is posted with runOnUiThread so it runs on the main thread; without a
			// current activity the rejection is silent.
			if (MSDKEnv.getInstance().currentActivity != null) {
				MSDKEnv.getInstance().currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MSDKEnv.getInstance().application, "picture is too large", Toast.LENGTH_SHORT).show();
					}
				});
			}
			return;
		}

		String url = Tools.getMsdkProperties(MSDKEnv.getInstance().application, "msdk_wxgameline");

		// Example: gameExtra "a b&c" encodes to "a+b%26c", giving url + "?gameextra=a+b%26c". If
		// encoding fails, the URL is used without the parameter.
		if (!TextUtils.isEmpty(gameExtra) && !TextUtils.isEmpty(url)) {
			try {
				String extraInfo = URLEncoder.encode(gameExtra, "UTF-8");
				url += "?gameextra=" + extraInfo;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// Checked after the append, because an empty property must stop the share even when
		// gameExtra was given.
		if (TextUtils.isEmpty(url)) {
			MLog.e("get wxgameline url is empty");
			return;
        }

		FileOutputStream fout = null;

		File cacheDir = MSDKEnv.getInstance().application.getExternalCacheDir();
		File cacheFile = new File(cacheDir, "wxgameline");

		try
		{
			// Each call overwrites the same "wxgameline" file.
			fout = new FileOutputStream(cacheFile);
			fout.write(data);
		} catch (IOException e)
		{
			e.printStackTrace();
			// An earlier share's picture must not be opened in place of this one.
			cacheFile.delete();
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
        // The URL opens only when a picture file is present after the write.
        if (cacheFile.exists()) {
        	WGPlatform.WGOpenUrl(url);
        }
	}
	
	/**
	 * Sends exactly one card. Its extension message is a JSON string built by concatenation with
	 * empty code and openid, so timestamp and sign must not contain quotes or backslashes.
	 */
	public static boolean addCardToWXCardPackage(String cardId, String timestamp, String sign) {
		String cardExtMsg = "{\"code\":\"\",\"openid\":\"\",\"timestamp\":\"" + timestamp + "\",\"signature\":\"" + sign + "\"}";
		List<AddCardToWXCardPackage.WXCardItem> cardItems = new ArrayList<AddCardToWXCardPackage.WXCardItem>();
		AddCardToWXCardPackage.WXCardItem cardItem = new AddCardToWXCardPackage.WXCardItem();
		cardItem.cardId = cardId;
		cardItem.cardExtMsg = cardExtMsg;
		cardItems.add(cardItem);
		AddCardToWXCardPackage.Req addCardReq = new AddCardToWXCardPackage.Req();
		// cardArrary is the OpenSDK field name as spelled.
		addCardReq.cardArrary = cardItems;
		addCardReq.transaction = "wechatAddCardToWXCardPackage";
		addCardReq.openId = wxOpenID;
		boolean isSendReqSucc = MSDKEnv.getInstance().wxApi.sendReq(addCardReq);
		MLog.i("addCardToWXCardPackage isSendReqSucc: " + isSendReqSucc);
		return isSendReqSucc;
	}

	/**
	 * Only the openid is kept; the access token and expiry are ignored.
	 */
	public static void SetLoginState(String openID, String accessToken, long expired) {
		wxOpenID = openID;
	}

	/**
	 * Implemented in native code. wxLogin reports failures through loginFail, and handelIntent
	 * forwards WeChat events through the request and response pair.
	 */
	public static native void firstLogin(String weixinInfoStr);
	public static native void loginFail(int nErrCode, String errorMsg);
	public static native void platformReqEvent(String message);
	public static native void platformRespEvent(String message);

	public static void handelIntent(Bundle extras) {
		// Extras are processed only when non-null and T.ckIsEmpty returns true for their
		// fromShemeActivity string.
		if (extras != null && T.ckIsEmpty(extras.getString("fromShemeActivity"))) {
			// event type: 0 none, 1 request, 2 response
			final int eventType = extras.getInt("wx_event_type", 0);
			// A missing wx_event_type reads as 0 and is ignored without logging; a missing
			// wx_event_data reaches the native methods as null.
			if (eventType != 0) {
				if (eventType == 1) {
					MLog.i("handle WeiXin req");
					final String eventData = extras.getString("wx_event_data");
					platformReqEvent(eventData);
				} else if (eventType == 2) {
					MLog.i("handle WeiXin resp");
					final String eventData = extras.getString("wx_event_data");
					platformRespEvent(eventData);
				} else {
					MLog.e("Get Intent from WeiXin, but unknown event type : " + eventType);
				}
			}
		}
	}
}
