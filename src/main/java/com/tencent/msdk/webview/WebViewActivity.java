/*
 * Hosts a web page in an smtt SDK WebView and relays its requests to the host as JSON messages.
 * Commands arrive as intent extras that start the view, finish it or send it an event, and
 * handleIntent dispatches them. Outgoing messages leave through sendIPCMessage, which starts
 * JumpShareActivity with a JSON string whose req_type names the request. Pages on the same origin
 * as the opened URL reach native code through JavaScript prompt(): onJsPrompt filters the calls,
 * parseJsMessage answers one method directly, and sendJsMessage adds screenshots or decoded images
 * to the rest before forwarding them. The title bar and toolbar drive navigation, a bottom sheet
 * of share and browser items, and fling gestures that slide the bars away. onDestroy tears
 * everything down once, whether the system calls it or the delayed runnable posted by
 * onBackPressed.
 */
package com.tencent.msdk.webview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.api.eWechatScene;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.msdkview.webview.WebViewActivityPrior;
import com.tencent.msdk.notice.eMSDK_SCREENDIR;
import com.tencent.msdk.tools.Base64;
import com.tencent.msdk.tools.Base64Util;
import com.tencent.msdk.tools.FileUtils;
import com.tencent.msdk.tools.Logger;
import com.tencent.msdk.tools.T;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript is switched on in initWebView, so the lint warning for that call is suppressed for
 * the whole class. The activity itself is the click listener for the bar buttons and the item
 * listener for the share grid.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class WebViewActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String TAG = "[MSDK WebViewActivity]";
	// Longest side, in pixels, of the thumbnail getWebViewImageData builds when a small image is
	// asked for; the other side is scaled to keep the aspect ratio.
	private static final int THUMB_SIZE = 200;
	/**
	 * QQ APP ID
	 */
	private String mQQAppId;
	/**
	 * WX APP ID
	 */
	private String mWXAppId;
	/**
	 * 微信分享开关，默认关闭
	 */
	private boolean mSendToWeixin;
	/**
	 * QQ分享开关，默认关闭
	 */
	private boolean mSendToQQ;

	/**
	 * WebViewActivity标题栏将隐藏配置
	 */
	private boolean titlebarHideable = false;
	/**
	 * WebViewActivity工具栏将隐藏竖屏配置
	 */
	private boolean toolbarPortraitHideable = false;
	/**
	 * WebViewActivity工具栏将隐藏横屏配置
	 */
	private boolean toolbarLandscapeHideable = false;
	// Activity meta-data keys read once by loadHideableConfig. A missing key counts as false, so a
	// bar stays fixed unless the manifest opts in.
	private final String METAKEY_TITLEBAR = "titlebar_hideable";
	private final String METAKEY_TOOLBAR = "toolbar_portrait_hideable";
	private final String METAKEY_TOOLBAR_LANDSCAPE = "toolbar_landscape_hideable";

	// Stop and refresh share one slot: doAfterStartLoading shows stop and hides refresh while a
	// page loads, and doAfterStop swaps them back when it finishes.
	private ImageButton mRefreshBtn, mStopBtn;
	// Each back and forward button has an unclickable twin, and changeBackForwardBtnState shows
	// exactly one of each pair according to the WebView history.
	private ImageButton mBackBtn,mBackUnclickableBtn, mForwardBtn, mForwardUnclickableBtn, mOpenQQBrowserBtn, mMoreBtn;
	private Button cancelBtn;
	private TextView mWebTitle;
	private View mReturnAppBtn;
	// Landscape variants of the more and browser buttons. initToolbarStatus toggles the visibility
	// of their parent views, not of the buttons themselves.
	private View mLandMoreBtn;
	private View mLandOpenQQBrowserBtn;

	/**
	 * WebView Activity RelativeLayout
	 */
	private ViewGroup mParentLayout;
	/**
	 * WebView titlebar
	 */
	private RelativeLayout mTitleBar;
	/**
	 * WebView toolbar
	 */
	private LinearLayout mToolBar;
	private final static int	JS_CAN_NOT_PARSE = 0;
	private final static int	JS_REMOTE_PARSE = 1;
	private final static int	JS_NATIVE_PARSE = 2;
	/**
	 * more弹出框
	 */
	private Dialog mMoreDlg;
	// Grid inside mMoreDlg, built once by initGridView and bound to mItemArrayList through
	// mAdapter.
	private GridView mGridView;

	/**
	 * 适配器
	 */
	private ArrayList<HashMap<String, Object>> mItemArrayList;
	// Maps the icon and title keys of each mItemArrayList entry to the item image and text views.
	// The itemId key is not displayed but is read back in onItemClick.
	private SimpleAdapter mAdapter;

	// Fed from the WebView touch listener installed in onCreate; its WebviewGestureListener hides
	// or shows the bars on vertical flings.
	private GestureDetector mDetector;

	// Dialog built lazily by showDownloadQQBrowserDlg and reused after that.
	private Dialog mDownloadDlg;

	/**
	 * 分享信息
	 */
	private String mOriginalUrl;
	// Latest page title from onReceivedTitle, used as the title of sheet shares; it is null until
	// a title arrives.
	private String mTitleStr;

	/**
	 * 界面横屏、竖屏方向（横屏：2，竖屏：1）
	 */
	private int mWebViewOrientation;

	// Pending file-chooser callbacks, one for the single-Uri entry point and one for
	// onShowFileChooser; onActivityResult answers and clears each one.
	private ValueCallback<Uri> uploadFile;
	private ValueCallback<Uri[]> uploadFileArray;
	// Request code that ties the chooser started from the chrome client to its result in
	// onActivityResult.
	private static final int FILECHOOSER_REQUESTCODE = 1;

	/**
	 * 手势滑动：滚动距离x >= FLING_LIMIT_X时，滑动触发事件
	 * 手势滑动：滚动距离y >= FLING_LIMIT_Y时，滑动触发事件
	 */
	private int mFlingLimitX, mFlingLimitY;

	/**
	 * 动画：平拉动画
	 */
	private ValueAnimator mTitleBarHide;
	private ValueAnimator mTitleBarShow;
	private ValueAnimator mToolBarHide;
	private ValueAnimator mToolBarShow;
	// Fade the toolbar background between the visible and invisible colours; they start together
	// with the toolbar slide animators.
	private ValueAnimator mColorHide;
	private ValueAnimator mColorShow;

	/**
	 * 动画：API 11 以下使用的补间动画
	 */
	private Animation mAnimationTitlebarHide;
	private Animation mAnimationTitlebarShow;
	private Animation mAnimationToolbarHide;
	private Animation mAnimationToolbarShow;

	// Title bar height in pixels from dimen_titlebar_height. The slide animators move a bar's
	// margin between 0 and minus this value, and onFling uses it to derive the animation length.
	private int mBarHeight;
	// True while the bars are treated as shown; onFling flips it, so repeated flings in the same
	// direction do nothing.
	private boolean mIsShow = true;
	// Orientation code read from screen_orientation in the start config; it stays -1 when the
	// config omits it.
	private int mOrientation = -1;
	// Mirrors the last state applied by setFullScreen, so a repeated request with the same value
	// returns early.
	private boolean isFullScreen = false;

	// Receives the lifecycle, click and full-screen calls when isRunCppCode is false, and is
	// created in onCreate only in that case.
	private WebViewActivityPrior prior = null;

	// Every outgoing message travels this way: the JSON text rides as the view_ipc_message extra
	// of an intent that starts JumpShareActivity.
	private void sendIPCMessage(String msg) {
		Intent intent = new Intent(this, JumpShareActivity.class);
		intent.putExtra("view_ipc_message", msg);
		startActivity(intent);
	}

	// Called when an intent carries method_finish_view.
	public void finishView() {
		finish();
	}

	// Handles events delivered with method_send_event. Only req_type set_fullscreen is acted on,
	// taking the boolean isFullScreen. Malformed JSON or a missing key throws JSONException, which
	// is logged, and the event is dropped. Example:
	// {"req_type":"set_fullscreen","isFullScreen":true} hides the status, title and tool bars.
	public void recvEvent(String event) {
		Log.d(TAG, "WebviewActivity receive : " + event);
		try {
			JSONObject msg = new JSONObject(event);
			String reqType = msg.getString("req_type");

			if ("set_fullscreen".equals(reqType)) {
				setFullScreen(msg.getBoolean("isFullScreen"));
			} else {
				// Unknown type
				Log.e(TAG, "Receive unknown request type!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Reports which web core renders the page, using the text built at the end of initWebView.
	private void sendReportTbsVersion(String tbsVersion) {
		try {
			JSONObject msgObj = new JSONObject();
			msgObj.put("req_type", "report_tbs_version");
			msgObj.put("tbs_version", tbsVersion);
			sendIPCMessage(msgObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Sent once at the end of the layout branch of onCreate; sendCloseEvent is its counterpart
	// from onDestroy.
	private void sendOpenEvent() {
		try {
			JSONObject msgObj = new JSONObject();
			msgObj.put("req_type", "webview_open");
			sendIPCMessage(msgObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void sendCloseEvent() {
		try {
			JSONObject msgObj = new JSONObject();
			msgObj.put("req_type", "webview_close");
			sendIPCMessage(msgObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Shares the current page from the more sheet, with the image passed as a file path.
	// getWebViewImagePath saves a full screenshot and returns an empty string when that fails.
	// shareToQzone selects the QZone scene; any other id keeps the session scene and logs a
	// warning.
	private void sendQQShare(String itemId) {
		String title = mTitleStr;
		String imgUrl = getWebViewImagePath();
		String targetUrl = mWebView.getUrl();

		int scene = eQQScene.QQScene_Session.val();
		if ("shareToQQ".equals(itemId)) {
			scene = eQQScene.QQScene_Session.val();
		} else if ("shareToQzone".equals(itemId)) {
			scene = eQQScene.QQScene_QZone.val();
		} else {
			Log.w(TAG, "sendQQShare with unknown itemId");
		}

		try {
			JSONObject msgObj = new JSONObject();
			msgObj.put("req_type", "button_send_to_qq");
			msgObj.put("webview_title", title);
			msgObj.put("imgUrl", imgUrl);
			msgObj.put("webview_target_url", targetUrl);
			msgObj.put("webview_scene", scene);

			sendIPCMessage(msgObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Shares the current page to Weixin from the more sheet. Unlike the QQ path, the image travels
	// inline as Base64 text of a JPEG thumbnail at most THUMB_SIZE pixels on its longer side, or
	// as an empty string when no capture is available. shareToWxfriend picks the timeline scene;
	// other ids keep the session scene.
	private void sendWXShare(String itemId) {
		String title = mTitleStr;
		String targetUrl = mWebView.getUrl();
		byte[] imgData = getWebViewImageData(false);
		String imgStr = "";
		if (imgData != null) {
			imgStr = Base64Util.encode(imgData);
		}
		int scene = eWechatScene.WechatScene_Session.val();
		if ("shareToWx".equals(itemId)) {
			scene = eWechatScene.WechatScene_Session.val();
		} else if ("shareToWxfriend".equals(itemId)) {
			scene = eWechatScene.WechatScene_Timeline.val();
		} else {
			Log.w(TAG, "sendWXShare with unknown itemId");
		}
		try {
			JSONObject msgObj = new JSONObject();
			msgObj.put("req_type", "button_send_to_wx");

			msgObj.put("webview_title", title);
			msgObj.put("webview_target_url", targetUrl);
			msgObj.put("webview_image_data_string", imgStr);
			msgObj.put("webview_scene", scene);

			sendIPCMessage(msgObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Forwards a bridge call from the page, adding req_type javascript_method and filling in image
	// fields according to MsdkMethod. Methods not listed below pass through unchanged. Any
	// JSONException drops the whole message after logging.
	private void sendJsMessage(String msg) {
		try {
			JSONObject msgJson = new JSONObject(msg);
			msgJson.put("req_type", "javascript_method");

			String msdkMethod = msgJson.getString("MsdkMethod");
			Log.d(TAG, "MsdkMethod from js is " + msdkMethod);
			// QQ shares need an image path, chosen in this order: imgUrl from the page, then
			// imgData written to a file, then a fresh screenshot. When imgData is present its
			// write result is used as is, even if that result is empty.
			if(msdkMethod.equals("WGSendToQQ") || (msdkMethod.equals("WGSendToQQWithPhoto"))) {
				String imgUrl = null;
				if (msgJson.has("imgUrl")) {
					imgUrl = msgJson.getString("imgUrl");
				}
				if (TextUtils.isEmpty(imgUrl)) {
					String imgData = null;
					if(msgJson.has("imgData")){
						imgData = msgJson.getString("imgData");
					}
					if(TextUtils.isEmpty(imgData)) {
						imgUrl = getWebViewImagePath();
						Log.d(TAG, "screen capture path is:" + imgUrl);
					}else{
						imgUrl = getJsImgDataPath(imgData);
						Log.d(TAG, "data to path is:" + imgUrl);
						// The raw image text is removed once it is on disk, so the forwarded
						// message carries only the path.
						msgJson.remove("imgData");
					}
				} else {
					Log.d(TAG, "web path is:" + imgUrl);
				}
				msgJson.put("imgUrl", imgUrl);
			} else if (msdkMethod.equals("WGSendToWeiXinWithUrl")||msdkMethod.equals("WGSendToWeixinWithMusic")
					|| msdkMethod.equals("WGSendToWeixin")) {
				// For these Weixin methods, imgData from the page becomes a file path in
				// imgFilePath. Otherwise a thumbnail screenshot is sent inline as
				// webview_image_data_string, which is empty when capture fails. A failed imgData
				// write yields an empty path and so also takes the screenshot route.
				String imgStr = "";
				String imgUrl = "";
				if(msgJson.has("imgData")){
					String imgData = msgJson.getString("imgData");
					imgUrl = getJsImgDataPath(imgData);
					Log.d(TAG, "img path is:" + imgUrl);
					msgJson.remove("imgData");
				}
				if(TextUtils.isEmpty(imgUrl)) {
					byte[] imgData = getWebViewImageData(false);
					if (imgData != null) {
						imgStr = Base64Util.encode(imgData);
					}
					msgJson.put("webview_image_data_string", imgStr);
				}else{
					msgJson.put("imgFilePath", imgUrl);
				}
			} else if(msdkMethod.equals("WGSendToWeixinWithPhoto")) {
				// Same as the branch above, except the fallback screenshot is the full-size JPEG
				// from getWebViewImageData(true) rather than a thumbnail.
				String imgStr = "";
				String imgUrl = "";
				if(msgJson.has("imgData")){
					String imgData = msgJson.getString("imgData");
					imgUrl = getJsImgDataPath(imgData);
					Log.d(TAG, "img path is:" + imgUrl);
					msgJson.remove("imgData");
				}
				if(TextUtils.isEmpty(imgUrl)) {
					byte[] imgData = getWebViewImageData(true);
					if (imgData != null) {
						imgStr = Base64Util.encode(imgData);
						Log.d(TAG, "data str is:" + imgStr);
					}
					msgJson.put("webview_image_data_string", imgStr);
				}else{
					msgJson.put("imgFilePath", imgUrl);
				}
			} else if (msdkMethod.equals("WGSendMessageToNative")) {
				// 获取JS发来的消息字符串
				String msgData = msgJson.getString("MsgData");
				// MsgData is required here: getString throws when it is absent, and the catch
				// below then drops the message. The value is written back unchanged.
				msgJson.put("MsgData", msgData);
			}

			sendIPCMessage(msgJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 删除缓存的 wxgameline 图片
	private void deleteWxGamelinePicture() {
		// Removes the wxgameline file from the external cache directory; onDestroy calls this so
		// the cached picture is gone once the page closes.
		File cacheDir = this.getExternalCacheDir();
		File pictureFile = new File(cacheDir, "wxgameline");
		if (pictureFile.exists()) {
			pictureFile.delete();
		}
	}

	// 读取缓存的 wxgameline 图片，返回 Base64 字符串
	private String WGGetWXGameLinePicture() {
		// Answers the WGGetWXGameLinePicture bridge call directly instead of forwarding it. It
		// reads the whole wxgameline file from the external cache and returns its Base64 text. A
		// missing file or a read failure returns an empty string, which onJsPrompt turns into a
		// confirm with no value.
		String pictureBase64 = "";// 待返回数据

		File cacheDir = this.getExternalCacheDir();
		File pictureFile = new File(cacheDir, "wxgameline");
		if (pictureFile.exists()) {
			try {
				FileInputStream fis = new FileInputStream(pictureFile);
				// available() sizes the buffer, which a single read is expected to fill.
				int length = fis.available();

				byte[] buffer = new byte[length];
				fis.read(buffer);
				fis.close();
				pictureBase64 = Base64.encodeToString(buffer, 0);
				Log.d(TAG, "data lens=" + pictureBase64.length());
			} catch (IOException e) {
				e.printStackTrace();
				Log.w(TAG, "loading picture data exception");
			}
		} else {
			Log.d(TAG, "picture data:null");
		}

		return pictureBase64;
	}

	// Bar buttons: back and forward move only when the history allows it, more and land_more open
	// the share sheet, and both browser buttons hand the current URL to openByQQBrowser.
	// return_app goes through onBackPressed, so the delayed destroy is scheduled just as it is for
	// the hardware back key.
	@Override
	public void onClick(View v) {
		if (!isRunCppCode) {
			prior.onClick(v);
		}else {
			int viewId = v.getId();
			if (viewId == WebViewResID.back) {
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				}
			} else if (viewId == WebViewResID.forward) {
				if (mWebView.canGoForward()) {
					mWebView.goForward();
				}
			} else if (viewId == WebViewResID.refresh) {
				mWebView.reload();
			} else if (viewId == WebViewResID.stop) {
				mWebView.stopLoading();
			} else if (viewId == WebViewResID.return_app) {
				onBackPressed();
			} else if (viewId == WebViewResID.more || viewId == WebViewResID.land_more) {
				// initMoreDlg builds the dialog the first time and refreshes its items on every
				// call, so share switches changed by a later start intent show up.
				initMoreDlg();
				if (mMoreDlg != null) {
					mMoreDlg.show();
				}
			} else if (viewId == WebViewResID.openByQQBrowser
					|| viewId == WebViewResID.land_openByQQBrowser) {
				openByQQBrowser();
			}
		}

	}

	// Grid taps are dispatched on the itemId stored in each row map. openByOtherBrowser hands the
	// URL to any activity that can view it. Ids not matched here, including both Weixin ids, go to
	// sendWXShare. The sheet is dismissed afterwards, except when the WebView has no URL, because
	// that case returns before the dismiss.
	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		if (!isRunCppCode) {
			prior.onItemClick(adapterView,v,position, id);
		}else {
			HashMap itemMap = (HashMap) adapterView.getItemAtPosition(position);
			String itemId = (String) itemMap.get("itemId");
			if ("openByOtherBrowser".equals(itemId)) {
				String url = getCurrentUrl();
				if (url == null) {
					Log.w(TAG, "Shared Url == null!");
					return;
				}
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					this.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			} else if ("openByQQBrowser".equals(itemId)) {
				openByQQBrowser();
			} else if ("shareToQQ".equals(itemId) || "shareToQzone".equals(itemId)) {
				sendQQShare(itemId);
			} else {
				sendWXShare(itemId);
			}
			if (mMoreDlg != null && mMoreDlg.isShowing()) {
				mMoreDlg.dismiss();
			}
		}
	}

	// Chooses between handling each callback in this class (true) and forwarding it to prior
	// (false); onCreate sets it before branching.
	private boolean isRunCppCode = false;

	// Setup order matters. Extras are read, and the system WebView is forced, before
	// setContentView inflates the layout that holds the WebView. Window features are requested
	// before content is set. handleIntent runs before the page loads, so mOriginalUrl and the
	// requested orientation are already known.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			// When webview_close_x5 is true, QbSdk.forceSysWebView is called before any WebView is
			// created.
			boolean closeX5 = intent.getBooleanExtra("webview_close_x5", false);
			Log.d(TAG, "Close X5 : " + closeX5);
			if (closeX5) {
				QbSdk.forceSysWebView();
			}
			// Both ids end up in the user agent built by initWebView. A missing extra leaves the
			// field null, which string concatenation writes as the text null.
			if(intent.hasExtra("qqappid")) {
				mQQAppId = intent.getStringExtra("qqappid");
			}
			if(intent.hasExtra("wxappid")) {
				mWXAppId = intent.getStringExtra("wxappid");
			}
		}

		isRunCppCode = true;
		Log.d(TAG, "isRunCppCode : " + isRunCppCode);
		if (!isRunCppCode) {
			if(prior==null){
				prior = new WebViewActivityPrior(WebViewActivity.this);
			}
			prior.onCreate(savedInstanceState);
		}else {
			getWindow().setFormat(PixelFormat.TRANSLUCENT);

			requestWindowFeature(Window.FEATURE_NO_TITLE);

			try {
				// enable hardware acceleration
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			//获得资源Id的初始化将要使用到的资源
			WebViewResID.init(this);

			int layoutId = WebViewResID.layout_thrdcall_window;
			// WebViewResID.init resolves resource ids at run time; a zero layout id means the
			// layout was not resolved, so the activity closes instead of calling setContentView
			// with it.
			if(0x00 == layoutId){
				Log.e(TAG, "WVMResID.layout_thrdcall_window == 0x00");
				finish();//请求客户端结束对应的界面;
				return;
			}

			//标记当前界面的方向
			if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
				// Landscape starts full screen, and onConfigurationChanged keeps this flag in step
				// when the device rotates.
				mWebViewOrientation = Configuration.ORIENTATION_LANDSCAPE;
				// 横屏会设置全屏模式
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}else {
				mWebViewOrientation = Configuration.ORIENTATION_PORTRAIT;
			}

			loadHideableConfig();

			mDetector = new GestureDetector(this, new WebviewGestureListener());
			// A finish() inside handleIntent does not stop the rest of onCreate from running.
			handleIntent(getIntent());
			setContentView(layoutId);

			mWebView = findViewById(WebViewResID.webview);

			if(null ==mWebView){
				Log.e(TAG, "Fail to instance webview!!!");
				finish();
				return;
			}

			// Every touch is also passed to mDetector for fling detection. Returning false leaves
			// the event to the WebView for scrolling and clicks.
			mWebView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					WebViewActivity.this.mDetector.onTouchEvent(event);
					return false;
				}
			});

			// initWebView runs before loadUrl, so the clients, settings and user agent are in
			// place for the first request. The layout and animation setup that follows only
			// touches the bars.
			initWebView();
			loadUrl();

			initLayout();
			initToolbarStatus();

			changeBackForwardBtnState();
			initAnimation();

			// The handler is created last; until then onBackPressed cannot schedule the delayed
			// destroy.
			mHandler = new Handler();
			sendOpenEvent();
		}

	}

	// Later start, finish or event intents reach a running instance here and go through the same
	// handleIntent as the first one, followed by loadUrl.
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (!isRunCppCode) {
			prior.onNewIntent(intent);
		}else {
			if (intent != null && mWebView != null) {
				handleIntent(intent);
				loadUrl();
			}
		}
	}

	// Besides the normal back handling, mDestroyRunnable is posted with a one-second delay so
	// cleanup runs even if the system onDestroy comes later. mDestroyed makes whichever arrives
	// first do the work and the second return early.
	@Override
	public void onBackPressed() {
		if (!isRunCppCode) {
			prior.onBackPressed();
		}else {
			if(mHandler != null){
				mHandler.postDelayed(mDestroyRunnable, 1000);
			}
		}
		super.onBackPressed();
	}

	private Handler mHandler;
	// Set by the first onDestroy, whether the system or mDestroyRunnable calls it.
	private boolean mDestroyed = false;
	// Calls onDestroy directly once the one-second delay posted by onBackPressed has elapsed.
	private Runnable mDestroyRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d(TAG, "Runnable webview will be destroy");
			WebViewActivity.this.onDestroy();
		}
	};

	// Runs its cleanup once. It sends the close event to the host, detaches and destroys the
	// WebView, dismisses any showing dialogs and deletes the cached wxgameline picture. The
	// pending mDestroyRunnable is removed so it cannot fire after a system destroy. Last, the
	// whole process is killed when ConfigManager.killWebViewProcess returns true, which ends
	// everything else running in it.
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (!isRunCppCode) {
			prior.onDestroy();
		}else {
			if (mDestroyed) {
				return;
			}
			mDestroyed = true;
			Log.d(TAG, "webview will be destroy");
			sendCloseEvent();
			if (mHandler != null) {
				mHandler.removeCallbacks(mDestroyRunnable);
			}
			// Child views are removed and the WebView is detached from mParentLayout before
			// destroy().
			if (null != mWebView) {
				mWebView.removeAllViews();
				if (null != mParentLayout) {
					mParentLayout.removeView(mWebView);
				}
				mWebView.destroy();
			}

			if (mMoreDlg != null && mMoreDlg.isShowing()) {
				mMoreDlg.dismiss();
				mMoreDlg = null;
			}

			if (mDownloadDlg != null && mDownloadDlg.isShowing()) {
				mDownloadDlg.dismiss();
				mDownloadDlg = null;
			}

			// With the handler cleared, a later onBackPressed cannot post another destroy.
			mHandler = null;
			deleteWxGamelinePicture();
			// 检测是否需要杀掉进程
			if (ConfigManager.killWebViewProcess(getApplicationContext())) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}


	}

	// Rotation is handled in place: the orientation mark and the full-screen flag follow the new
	// configuration, and initToolbarStatus swaps the portrait title bar for the landscape buttons.
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (!isRunCppCode) {
			prior.onConfigurationChanged(newConfig);
		}else {
			//标记当前界面的方向
			if(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation){
				mWebViewOrientation = Configuration.ORIENTATION_LANDSCAPE;
				// 横屏会设置全屏模式
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				initToolbarStatus();
			}else{
				mWebViewOrientation = Configuration.ORIENTATION_PORTRAIT;
				this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				initToolbarStatus();
			}
		}

	}


	// Delivers the chooser result to whichever file callback is waiting. The Uri-array callback
	// takes precedence over the single-Uri one, and without a data intent the callback receives
	// null. A cancel answers both callbacks with null. Each callback is cleared after use, so a
	// later chooser starts fresh.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!isRunCppCode) {
			prior.onActivityResult(requestCode, resultCode, data);
		}else {
			Log.d(TAG, "WVMActivity onActivityResult, requestCode:" + requestCode + ",resultCode:" + resultCode);
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
					case FILECHOOSER_REQUESTCODE:
						if (uploadFileArray != null) {
							Uri[] results = null;

							if (data != null) {
								results = new Uri[]{data.getData()};
							}

							uploadFileArray.onReceiveValue(results);
							uploadFileArray = null;
						} else if (uploadFile != null) {
							Uri result = null;
							if (data != null && resultCode == RESULT_OK) {
								result = data.getData();
							}
							uploadFile.onReceiveValue(result);
							uploadFile = null;
						}
						break;
					default:
						break;
				}
			} else if (resultCode == RESULT_CANCELED) {
				if (uploadFileArray != null) {
					uploadFileArray.onReceiveValue(null);
					uploadFileArray = null;
				}
				if (uploadFile != null) {
					uploadFile.onReceiveValue(null);
					uploadFile = null;
				}
			}
		}

	}


	// Switches full screen on the host's request. Entering sets FLAG_FULLSCREEN, clears
	// FLAG_LAYOUT_NO_LIMITS and hides both bars. Leaving reverses these and calls
	// initToolbarStatus, which reapplies the orientation rules for the title bar and resets any
	// bar margins left by fling animations.
	public void setFullScreen(boolean isFullScreen) {
		if (!isRunCppCode) {
			prior.setFullScreen(isFullScreen);
		}else {
			// An event that arrives before the layout exists (launched with send_event) is dropped.
			if (this.isFullScreen == isFullScreen || mTitleBar == null) {
				return;
			}
			WindowManager.LayoutParams params = this.getWindow().getAttributes();
			if (isFullScreen) {
				// fullscreen, hide statusbar and titlebar and toolbar
				params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				this.getWindow().setAttributes(params);
				this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				mTitleBar.setVisibility(View.GONE);
				mToolBar.setVisibility(View.GONE);
			}else {
				// not fullscreen, show titlebar and toolbar
				params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				this.getWindow().setAttributes(params);
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				mTitleBar.setVisibility(View.VISIBLE);
				mToolBar.setVisibility(View.VISIBLE);
				initToolbarStatus();
			}
			this.isFullScreen = isFullScreen;
		}

	}

	/**
	 * 得到webview配置
	 */
	private void loadHideableConfig() {

		// Reads the three hideable switches from this activity's manifest meta-data. The flags
		// only ever turn on, so a missing bundle, a missing key or a failed lookup leaves all bars
		// fixed.
		try {
			ActivityInfo appInfo = this.getPackageManager()
					.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			if (null == metaData) {
				Log.d(TAG, "Does't config meta data.");
				return;
			}

			boolean titlebarConfig = metaData.getBoolean(METAKEY_TITLEBAR, false);
			if (titlebarConfig){
				titlebarHideable = true;
			}
			boolean toolbarPortraitConfig = metaData.getBoolean(METAKEY_TOOLBAR,
					false);
			if (toolbarPortraitConfig){
				toolbarPortraitHideable = true;
			}
			boolean toolbarLandscapeConfig = metaData.getBoolean(METAKEY_TOOLBAR_LANDSCAPE,
					false);
			if (toolbarLandscapeConfig){
				toolbarLandscapeHideable = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Dispatches on which extra the intent carries, checked in this order: method_start_view,
	// method_finish_view, method_send_event. The start config is JSON and must hold
	// show_qq_share_icon, show_wx_share_icon and open_url; a missing key or bad JSON finishes the
	// activity. screen_orientation is optional and is mapped from eMSDK_SCREENDIR values to
	// requested orientations; an unknown value is only logged.
	private void handleIntent(Intent intent) {

		if (intent == null) {
			Log.e(TAG, "Start WebViewActivity error, without Intent data!");
			finish();
			return;
		}

		String eventInfo;
		if (intent.hasExtra("method_start_view")) {
			eventInfo = intent.getStringExtra("method_start_view");
			if (T.ckIsEmpty(eventInfo)) {
				Log.e(TAG, "Start WebViewActivity error, start info is empty!");
				finish();
				return;
			}
			try {
				JSONObject startConfig = new JSONObject(eventInfo);
				mSendToQQ = startConfig.getBoolean("show_qq_share_icon");
				mSendToWeixin = startConfig.getBoolean("show_wx_share_icon");
				mOriginalUrl = startConfig.getString("open_url");

				if (startConfig.has("screen_orientation")) {
					mOrientation = startConfig.getInt("screen_orientation");
					if (mOrientation == eMSDK_SCREENDIR.eMSDK_SCREENDIR_SENSOR.val()) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
					}else if (mOrientation == eMSDK_SCREENDIR.eMSDK_SCREENDIR_PORTRAIT.val()) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}else if (mOrientation == eMSDK_SCREENDIR.eMSDK_SCREENDIR_LANDSCAPE.val()) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}else {
						Log.w(TAG, "mOrientation is " + mOrientation + ", type error");
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				finish();
				return;
			}
		} else if (intent.hasExtra("method_finish_view")) {
				finishView();
		}else if (intent.hasExtra("method_send_event")) {
			eventInfo = intent.getStringExtra("method_send_event");
			recvEvent(eventInfo);
		} else {
			Log.e(TAG, "WebViewActivity receive undefine method name");
		}
	}

	// Binds the bar views after setContentView and registers this activity as their click
	// listener. The unclickable back and forward twins get no listener, so tapping them does
	// nothing.
	private void initLayout() {
		mParentLayout = findViewById(WebViewResID.playout);
		mWebTitle = findViewById(WebViewResID.webTitle);
		mTitleBar = findViewById(WebViewResID.titleBar);
		mToolBar = findViewById(WebViewResID.toolbar);
		mRefreshBtn = findViewById(WebViewResID.refresh);
		mRefreshBtn.setOnClickListener(this);
		mStopBtn = findViewById(WebViewResID.stop);
		mStopBtn.setOnClickListener(this);
		mBackBtn = findViewById(WebViewResID.back);
		mBackBtn.setOnClickListener(this);
		mBackUnclickableBtn = findViewById(WebViewResID.backUnclickable);
		mForwardBtn = findViewById(WebViewResID.forward);
		mForwardBtn.setOnClickListener(this);
		mForwardUnclickableBtn = findViewById(WebViewResID.forwardUnclickable);
		mLandOpenQQBrowserBtn = findViewById(WebViewResID.land_openByQQBrowser);
		mLandOpenQQBrowserBtn.setOnClickListener(this);
		mLandMoreBtn = findViewById(WebViewResID.land_more);
		mLandMoreBtn.setOnClickListener(this);
		mReturnAppBtn = findViewById(WebViewResID.return_app);
		mReturnAppBtn.setOnClickListener(this);
		mOpenQQBrowserBtn = findViewById(WebViewResID.openByQQBrowser);
		mOpenQQBrowserBtn.setOnClickListener(this);
		mMoreBtn = findViewById(WebViewResID.more);
		mMoreBtn.setOnClickListener(this);

	}

	// Landscape hides the title bar and shows the parents of the landscape more and browser
	// buttons; portrait does the opposite. Both margins are reset to 0, which puts the bars back
	// where a hide animation may have left them at minus mBarHeight.
	private void initToolbarStatus() {
		if(Configuration.ORIENTATION_LANDSCAPE == mWebViewOrientation){
			mTitleBar.setVisibility(View.GONE);
			((View) mLandMoreBtn.getParent()).setVisibility(View.VISIBLE);
			((View) mLandOpenQQBrowserBtn.getParent()).setVisibility(View.VISIBLE);
		}else{
			mTitleBar.setVisibility(View.VISIBLE);
			((View) mLandMoreBtn.getParent()).setVisibility(View.GONE);
			((View) mLandOpenQQBrowserBtn.getParent()).setVisibility(View.GONE);
		}
		ViewGroup.MarginLayoutParams titleBarParams = (ViewGroup.MarginLayoutParams) mTitleBar.getLayoutParams();
		titleBarParams.topMargin = 0;
		mTitleBar.setLayoutParams(titleBarParams);
		ViewGroup.MarginLayoutParams toolBarParams = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
		toolBarParams.bottomMargin = 0;
		mToolBar.setLayoutParams(toolBarParams);
	}

	/**
	 * Only pages of the origin (scheme, host and port) that the game opened may call the JS bridge.
	 */
	private boolean isOriginalOrigin(String url) {
		// A page whose host differs from open_url only in letter case passes. A different scheme
		// fails, and so does a port written explicitly where open_url has none, because
		// Uri.getPort gives -1 for a missing port. A null page URL or a null open_url always
		// fails.
		if (url == null || mOriginalUrl == null) {
			return false;
		}
		Uri page = Uri.parse(url);
		Uri original = Uri.parse(mOriginalUrl);
		return String.valueOf(page.getScheme()).equalsIgnoreCase(String.valueOf(original.getScheme()))
				&& String.valueOf(page.getHost()).equalsIgnoreCase(String.valueOf(original.getHost()))
				&& page.getPort() == original.getPort();
	}

	// A prompt counts as a bridge call only if its text parses as a JSON object holding
	// MsdkMethod; anything else falls through to the normal prompt handling.
	private boolean canParseJsMessage(String msg) {
		if (T.ckIsEmpty(msg)) {
			return false;
		}
		try {
			JSONObject msgJson = new JSONObject(msg);
			return msgJson.has("MsdkMethod");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	// WGGetWXGameLinePicture is answered synchronously with the picture's Base64 text. Every other
	// method is forwarded and yields an empty string, so onJsPrompt confirms without a value.
	private String parseJsMessage(String msg) {
		String result = "";
		try {
			JSONObject msgJson = new JSONObject(msg);
			String msdkMethod = msgJson.optString("MsdkMethod", "");
			if ("WGGetWXGameLinePicture".equals(msdkMethod)) {
				result = WGGetWXGameLinePicture();
			} else {
				sendJsMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	// Wires the page to native code. The chrome client handles titles, prompt bridge calls, alerts
	// offered to the payment hook and file choosers. The view client handles app schemes, load
	// state and title updates, and downloads go to an external viewer. It ends by reporting the
	// active web core to the host.
	private void initWebView() {

		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				mTitleStr = title;
			}

			// Only pages on the origin of open_url reach parseJsMessage, and in that case the
			// prompt is confirmed so no dialog appears; other prompts keep the default behaviour.
			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				if (isOriginalOrigin(url) && canParseJsMessage(message)) {
					String res = parseJsMessage(message);
					if (T.ckIsEmpty(res)) {
						result.confirm();
					} else {
						result.confirm(res);
					}
					return true;
				}
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			//deal with h5pay
			@Override
			public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
				// An alert is offered to the payment hook first. A return code of 0 means the hook
				// consumed it, so the alert is cancelled and not shown. Any other code, including
				// -1 when the payment class is absent, shows the alert normally.
				if (h5PayHook(view, url, msg, result) == 0) {
					result.cancel();
					return true;
				}
				return super.onJsAlert(view, url, msg, result);
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

				Log.d(TAG, "openFileChooser " + acceptType + " " + capture);
				// A chooser that is still pending is answered with null before the new callback
				// replaces it.
				if (uploadFile != null) {
					uploadFile.onReceiveValue(null);
				}
				uploadFile = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				// Any openable file type is offered; acceptType and capture are only logged.
				i.setType("*/*");
				try {
					WebViewActivity.this
							.startActivityForResult(Intent.createChooser(i, WebViewActivity.this.getResources().getString(WebViewResID.str_upload_file_title)),
									FILECHOOSER_REQUESTCODE);
				} catch (android.content.ActivityNotFoundException ex) {
					ex.printStackTrace();
				}
			}

			// Same flow as openFileChooser, but for the Uri-array callback; returning true tells
			// the WebView that this class handles the chooser.
			@Override
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				if (uploadFileArray != null) {
					uploadFileArray.onReceiveValue(null);
				}
				uploadFileArray = filePathCallback;

				Log.d(TAG, "onShowFileChooser");
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				try {
					WebViewActivity.this.startActivityForResult(Intent.createChooser(i, WebViewActivity.this.getResources().getString(WebViewResID.str_upload_file_title)),
							FILECHOOSER_REQUESTCODE);
				} catch (android.content.ActivityNotFoundException ex) {
					ex.printStackTrace();
				}
				return true;
			}

		});

		mWebView.setWebViewClient(new WebViewClient() {

			// weixin: and mqqapi: links are turned into intents and started outside the WebView.
			// They are reported as handled even if starting fails, so the WebView never loads them
			// itself. Component and selector are cleared so the link text cannot name a specific
			// activity, and CATEGORY_BROWSABLE limits the targets to activities that accept
			// browser links. All other URLs load in place.
			@SuppressLint("NewApi")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.d(TAG, "loading url:" + url);
				boolean succeed = false;
				if (url.startsWith("weixin:") || url.startsWith("mqqapi:")) {
					try {
						Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
							intent.setSelector(null);
						}
						WebViewActivity.this.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					succeed = true;
				}

				return succeed;
			}

			// After each load, the history buttons, the stop/refresh pair and the title are
			// refreshed, and the payment hook gets a chance to set itself up on the page.
			@Override
			public void onPageFinished(WebView view, String url) {
				changeBackForwardBtnState();
				doAfterStop();
				mWebTitle.setText(mWebView.getTitle());
				h5PayInit(view);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				doAfterStartLoading();
				mWebTitle.setText(mWebView.getTitle());
			}

		});

		// Downloads are not handled in the app: the URL goes to whatever activity can view it, and
		// if none exists the error is only logged.
		mWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

				try {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					WebViewActivity.this.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});

		// Removes these named objects from the page's JavaScript scope; this class adds no
		// JavaScript interface of its own, leaving prompt() and the alert hook as the page's
		// routes to native code.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			/** Searchbox */
			mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
			/** Accessibility */
			mWebView.removeJavascriptInterface("accessibility");
			mWebView.removeJavascriptInterface("accessibilityTraversal");

		}

		WebSettings webSetting = mWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);

		// local access file

		webSetting.setAllowFileAccess(true);
		// file: URLs may still be opened, but script in them cannot read other file: content or
		// content from any other origin.
		webSetting.setAllowFileAccessFromFileURLs(false);
		webSetting.setAllowUniversalAccessFromFileURLs(false);

		// text align
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// zoom
		webSetting.setSupportZoom(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(false);

		// zoom control
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSetting.setDisplayZoomControls(false);
		}

		webSetting.setLoadWithOverviewMode(true);

		webSetting.setAppCacheEnabled(true);
		webSetting.setDatabaseEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setGeolocationEnabled(true);
		// Storage for caches, databases and geolocation lives in private app directories created
		// by getDir.
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

		webSetting.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
		webSetting.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
		webSetting.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());

		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Pages can identify the host through the user agent: the base string followed by
		// MSDK/<version>, QQAPPID/<id> and WXAPPID/<id>.
		webSetting.setUserAgentString(webSetting.getUserAgentString() + " MSDK/" + MSDKEnv.getInstance().getMSDKVersion() + " QQAPPID/" + mQQAppId + " WXAPPID/" + mWXAppId);

		// createInstance has to come before getInstance; sync then writes cookies held in memory
		// to storage.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();
		Log.d(TAG, "Tbs useragent : " + webSetting.getUserAgentString());

		// The report text is the current time in milliseconds, a colon, and which core renders the
		// page; a null getX5WebViewExtension selects the system-core wording.
		String tbsVersion = System.currentTimeMillis() + ":";
		if (mWebView.getX5WebViewExtension() != null) {
			tbsVersion += "Using Tbs webview core. TbsCoreVersion:" + WebView.getTbsCoreVersion(this) + " TbsSDKVersion:" + WebView.getTbsSDKVersion(this);
		} else {
			tbsVersion += "Using System webview core.";
		}

		sendReportTbsVersion(tbsVersion);

	}

	// Nothing is loaded when the start config gave an empty open_url, so the WebView keeps
	// whatever it already shows.
	private void loadUrl() {

		if (T.ckIsEmpty(mOriginalUrl)) {
			Log.w(TAG, "mOriginalUrl is empty!");
			return;
		}

		mWebView.loadUrl(mOriginalUrl);
	}

	// Builds the bottom sheet once: full width, anchored to the bottom, background dimmed to half,
	// and not closed by touches outside it. Only the cancel button and grid taps close it.
	// updateItemArrayList runs on every call, so the items always match the current share
	// switches.
	private void initMoreDlg() {
		if (mMoreDlg == null) {
			mMoreDlg = new Dialog(WebViewActivity.this, WebViewResID.style_SheetDialogTheme);
			mMoreDlg.setContentView(WebViewResID.layout_sheet_dlg);
			mMoreDlg.setCanceledOnTouchOutside(false);
			Window window = mMoreDlg.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.FILL_PARENT;
			lp.gravity = Gravity.BOTTOM;
			lp.dimAmount = 0.5f;
			window.setAttributes(lp);
			window.setWindowAnimations(WebViewResID.style_SheetDialogAnimation);
			window.
					setBackgroundDrawableResource(WebViewResID.color_transparent);
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			// 初始化GridView
			mGridView = mMoreDlg.findViewById(WebViewResID.dlg_gridview);
			initGridView();

			// 初始化取消按钮
			cancelBtn = mMoreDlg.findViewById(WebViewResID.dlg_btn_cancel);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mMoreDlg != null && mMoreDlg.isShowing()) {
						mMoreDlg.dismiss();
					}
				}
			});

		}
		updateItemArrayList();
	}

	private void initGridView() {
		mItemArrayList = new ArrayList<HashMap<String, Object>>();
		mAdapter = new SimpleAdapter(this, mItemArrayList, WebViewResID.layout_dlg_gridview_item, new String[]{"icon", "title"}, new
					int[]{WebViewResID.itemImage, WebViewResID.itemText});

		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // GridView点击选中项背景透明
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(this);
	}

	// Rebuilds the list in place and then notifies the adapter, which holds this same list object.
	private void updateItemArrayList() {
		mItemArrayList.clear();
		ArrayList<ShareItem> moreItems = getShareItems();
		HashMap<String, Object> itemMap = null;
		for (int i = 0; i < moreItems.size(); i++) {
			itemMap = new HashMap<String, Object>();
			itemMap.put("icon", moreItems.get(i).iconId);
			itemMap.put("title", moreItems.get(i).title);
			itemMap.put("itemId", moreItems.get(i).itemId);
			mItemArrayList.add(itemMap);
		}
		mAdapter.notifyDataSetChanged();
	}

	// Sheet order: shareToWx then shareToWxfriend when mSendToWeixin is set, shareToQQ then
	// shareToQzone when mSendToQQ is set, and openByOtherBrowser always last. With both switches
	// off, the sheet has only that last entry.
	private ArrayList<ShareItem> getShareItems() {
		ArrayList<ShareItem> moreItems = new ArrayList<WebViewActivity.ShareItem>();
		if (mSendToWeixin) {
			ShareItem shareToWxFriend = new ShareItem(WebViewResID.drawable_share_to_wx_friend, getString(WebViewResID.str_shareToWxFriend, ""), "shareToWxfriend");
			ShareItem shareToWx = new ShareItem(WebViewResID.drawable_share_to_wx, getString(WebViewResID.str_shareToWx, ""), "shareToWx");
			moreItems.add(shareToWx);
			moreItems.add(shareToWxFriend);
		}
		if (mSendToQQ) {
			ShareItem shareToQzone = new ShareItem(WebViewResID.drawable_share_to_qzone, getString(WebViewResID.str_shareToQzone, ""), "shareToQzone");
			ShareItem shareToQQ = new ShareItem(WebViewResID.drawable_share_to_qq, getString(WebViewResID.str_shareToQQ, ""), "shareToQQ");
			moreItems.add(shareToQQ);
			moreItems.add(shareToQzone);
		}
		ShareItem openByOtherBrowser = new ShareItem(WebViewResID.drawable_open_by_otherbrowser, getString(WebViewResID.str_thrdcall_openbrowser, ""),
				"openByOtherBrowser");
		moreItems.add(openByOtherBrowser);
		return moreItems;
	}

	// Keeps the active and unclickable twins in step with the history; called from onCreate after
	// initLayout and after every page finishes.
	private void changeBackForwardBtnState() {
		if (mWebView.canGoForward()) {
			mForwardBtn.setVisibility(View.VISIBLE);
			mForwardUnclickableBtn.setVisibility(View.GONE);
		} else {
			mForwardBtn.setVisibility(View.GONE);
			mForwardUnclickableBtn.setVisibility(View.VISIBLE);
		}
		if (mWebView.canGoBack()) {
			mBackBtn.setVisibility(View.VISIBLE);
			mBackUnclickableBtn.setVisibility(View.GONE);
		} else {
			mBackBtn.setVisibility(View.GONE);
			mBackUnclickableBtn.setVisibility(View.VISIBLE);
		}
	}

	// Load finished: stop is hidden and refresh is shown, with each visibility set only when it
	// differs.
	private void doAfterStop() {
		if (mStopBtn.getVisibility() != View.GONE) {
			mStopBtn.setVisibility(View.GONE);
		}
		if (mRefreshBtn.getVisibility() != View.VISIBLE) {
			mRefreshBtn.setVisibility(View.VISIBLE);
		}
	}

	private void doAfterStartLoading() {
		if (mStopBtn.getVisibility() != View.VISIBLE) {
			mStopBtn.setVisibility(View.VISIBLE);
		}
		if (mRefreshBtn.getVisibility() != View.GONE) {
			mRefreshBtn.setVisibility(View.GONE);
		}
	}

	// Loads tween animations below API 11 and builds value animators otherwise; the fling limits
	// come from dimension resources in both cases. Only the toolbar tweens get a listener, which
	// toggles bar visibility around them.
	@SuppressLint("NewApi")
	private void initAnimation() {
		mFlingLimitX = getResources().getDimensionPixelSize(WebViewResID.dimen_fling_limit_x);
		mFlingLimitY = getResources().getDimensionPixelSize(WebViewResID.dimen_fling_limit_y);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			mAnimationToolbarHide = AnimationUtils.loadAnimation(this, WebViewResID.anim_toolbar_hide);
			mAnimationToolbarHide.setAnimationListener(new WebviewAnimationListener(WebviewAnimationListener.STATE_HIDE));
			mAnimationToolbarShow = AnimationUtils.loadAnimation(this, WebViewResID.anim_toolbar_show);
			mAnimationToolbarShow.setAnimationListener(new WebviewAnimationListener(WebviewAnimationListener.STATE_SHOW));
			mAnimationTitlebarHide = AnimationUtils.loadAnimation(this, WebViewResID.anim_titlebar_hide);
			mAnimationTitlebarShow = AnimationUtils.loadAnimation(this, WebViewResID.anim_titlebar_show);
		} else {

			// Default slide length; onFling replaces it from the fling speed before each run.
			int originDuration = 120;//MS

			mBarHeight = getResources().getDimensionPixelSize(WebViewResID.dimen_titlebar_height);
			// Hiding moves the title bar's top margin from 0 to -mBarHeight, sliding it up out of
			// view, and showing runs the reverse. Hiding accelerates and showing decelerates.
			mTitleBarHide = ValueAnimator.ofInt(0, -mBarHeight);
			mTitleBarHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				// The margin params are captured once, when the listener is created, and updated
				// on each frame.
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleBar.getLayoutParams();

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int animatorValue = (int) animation.getAnimatedValue();
					lp.topMargin = animatorValue;
					mTitleBar.setLayoutParams(lp);
				}
			});
			mTitleBarHide.setInterpolator(new AccelerateInterpolator());
			mTitleBarHide.setDuration(originDuration);

			mTitleBarShow = ValueAnimator.ofInt(-mBarHeight, 0);
			mTitleBarShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleBar.getLayoutParams();

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int animatorValue = (int) animation.getAnimatedValue();
					lp.topMargin = animatorValue;
					mTitleBar.setLayoutParams(lp);
				}
			});
			mTitleBarShow.setInterpolator(new DecelerateInterpolator());
			mTitleBarShow.setDuration(originDuration);

			// The toolbar slides through its bottom margin, over the same mBarHeight distance as
			// the title bar.
			mToolBarHide = ValueAnimator.ofInt(0, -mBarHeight);
			mToolBarHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int animatorValue = (int) animation.getAnimatedValue();
					lp.bottomMargin = animatorValue;
					mToolBar.setLayoutParams(lp);
				}
			});
			mToolBarHide.setInterpolator(new AccelerateInterpolator());
			mToolBarHide.setDuration(originDuration);

			mToolBarShow = ValueAnimator.ofInt(-mBarHeight, 0);
			mToolBarShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int animatorValue = (int) animation.getAnimatedValue();
					lp.bottomMargin = animatorValue;
					mToolBar.setLayoutParams(lp);
				}
			});
			mToolBarShow.setInterpolator(new DecelerateInterpolator());
			mToolBarShow.setDuration(originDuration);

			int visibleColor = getResources().getColor(WebViewResID.color_toolbar_visible);
			int invisibleColor = getResources().getColor(WebViewResID.color_toolbar_invisible);

			// ColorEvaluator interpolates the toolbar background between the visible and invisible
			// colours.
			mColorHide = ValueAnimator.ofObject(new ColorEvaluator(), visibleColor, invisibleColor);
			mColorHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentColor = (int) animation.getAnimatedValue();
					mToolBar.setBackgroundColor(currentColor);
				}
			});
			mColorHide.setDuration(originDuration);

			mColorShow = ValueAnimator.ofObject(new ColorEvaluator(), invisibleColor, visibleColor);
			mColorShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentColor = (int) animation.getAnimatedValue();
					mToolBar.setBackgroundColor(currentColor);
				}
			});
			mColorShow.setDuration(originDuration);
		}
	}

	// Applies one duration to all six animators; onFling calls it only on API 11 and above, where
	// they exist.
	@SuppressLint("NewApi")
	private void setAnimationDuration(int aniTime) {
		mTitleBarHide.setDuration(aniTime);
		mTitleBarShow.setDuration(aniTime);
		mToolBarHide.setDuration(aniTime);
		mToolBarShow.setDuration(aniTime);
		mColorHide.setDuration(aniTime);
		mColorShow.setDuration(aniTime);
	}

	// Opens the current URL through MttLoader. RESULT_NOT_INSTALLED closes the sheet if it is open
	// and offers a download; other results are ignored apart from a log line for one code.
	private void openByQQBrowser() {

		String url = getCurrentUrl();
		if (url == null) {
			Log.w(TAG, "Shared Url == null!");
			return;
		}

		int result = MttLoader.loadUrl(WebViewActivity.this, url, null);
		if (result == MttLoader.RESULT_NOT_INSTALLED) {
			if (mMoreDlg != null && mMoreDlg.isShowing()) {
				mMoreDlg.dismiss();
			}

			showDownloadQQBrowserDlg();
		} else if (result == 5) {
			Log.w(TAG, "qqbrowser version is too low...");
		}
	}

	// Returns the WebView's current URL, which can be null before any page has loaded; callers
	// treat null as nothing to open. The comparison with open_url, which ignores slashes and case,
	// only affects logging.
	private String getCurrentUrl() {

		String url = mWebView.getUrl();
		if (url != null && mOriginalUrl != null) {
			if (url.replace("/", "").toLowerCase().equals(mOriginalUrl.replace("/", "").toLowerCase())) {
				Log.d(TAG, "getCurrentUrl state:true");
			}

		} else {
			Log.e(TAG, "mWebView geturl is null!");
		}
		return url;
	}

	// Built once and reused. The positive button opens a fixed download page in an external
	// viewer, and the negative button only closes the dialog.
	private void showDownloadQQBrowserDlg() {
		if (mDownloadDlg == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(WebViewResID.str_thrdcall_recom_mtt_title);
			builder.setMessage(WebViewResID.str_thrdcall_recom_mtt_content);
			builder.setPositiveButton(WebViewResID.str_thrdcall_confirm, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					String loadQQBrowserUrl = "http://mdc.html5.qq.com/d/directdown.jsp?channel_id=21380";
					Uri uri = Uri.parse(loadQQBrowserUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						WebViewActivity.this.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
			builder.setNegativeButton(WebViewResID.str_thrdcall_cancel, null);
			mDownloadDlg = builder.create();
		}
		if (mDownloadDlg != null && !mDownloadDlg.isShowing()) {
			mDownloadDlg.show();
		}

	}

	// Captures the WebView's drawing cache. The big variant is a full-size JPEG at quality 90.
	// Otherwise the capture is scaled so its longer side is THUMB_SIZE; for example, a 1080 x 1920
	// capture becomes 112 x 200, because 1080/1920*200 = 112.5 and the cast truncates. Returns
	// null when no capture is available or scaling fails.
	private byte[] getWebViewImageData(boolean bBigImage) {
		byte[] imgData = null;
		mWebView.setDrawingCacheEnabled(true);
		Bitmap sourceImage = mWebView.getDrawingCache();
		if (sourceImage == null) {
			Log.w(TAG, "get Image Data error, sourceImage is null");
			return null;
		}

		if (bBigImage) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			sourceImage.compress(CompressFormat.JPEG, 90, baos);
			imgData = baos.toByteArray();
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.w(TAG, "getWebViewImageData : " + e.getMessage());
			}
		} else {
			float srcWidth = sourceImage.getWidth();
			float srcHeight = sourceImage.getHeight();
			Bitmap thumbBmp = null;

			if (srcWidth > srcHeight) {
				thumbBmp = Bitmap.createScaledBitmap(sourceImage, THUMB_SIZE, (int) (srcHeight / srcWidth * THUMB_SIZE), true);
			} else {
				thumbBmp = Bitmap.createScaledBitmap(sourceImage, (int) (srcWidth / srcHeight * THUMB_SIZE), THUMB_SIZE, true);
			}

			if (thumbBmp == null) {
				Log.w(TAG, "get Image Data error, thumbBmp is null");
				sourceImage.recycle();
				return null;
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			thumbBmp.compress(CompressFormat.JPEG, 90, baos);
			imgData = baos.toByteArray();
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.w(TAG, "getWebViewImageData : " + e.getMessage());
			}

			sourceImage.recycle();
			thumbBmp.recycle();
		}

		mWebView.setDrawingCacheEnabled(false);
		Log.i(TAG, "isBigImage:" + bBigImage + ";imgaeDataLegth:" + imgData.length + "Byte");
		return imgData;
	}

	// Saves a full-size JPEG screenshot under msdk_webview in the app's external root and returns
	// its absolute path. It returns an empty string when FileUtils.delFiles returns false for an
	// existing directory, when no capture is available, or when writing fails. A timestamped name
	// keeps each file distinct.
	private String getWebViewImagePath() {
		File screenImgDir = new File(FileUtils.getAppExternalRootDir(WebViewActivity.this), "msdk_webview");
		if (screenImgDir.exists() && screenImgDir.isDirectory()) {
			if (!FileUtils.delFiles(screenImgDir)) {
				return "";
			}
		}

		screenImgDir.mkdirs();
		String thumbName = "thumb" + System.currentTimeMillis() + ".jpg";
		File thumbFile = new File(screenImgDir, thumbName);
		if (thumbFile.exists()) {
			thumbFile.delete();
		}
		mWebView.setDrawingCacheEnabled(true);
		Bitmap bm = mWebView.getDrawingCache();
		if (bm == null) {
			return "";
		}
		try {
			thumbFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(thumbFile);
			bm.compress(CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
			bm.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.w(TAG, "getWebViewImagePath : " + e.getMessage());
			// The partial file is removed, so the exists check at the end reports failure.
			thumbFile.delete();
		} catch (IOException e) {
			e.printStackTrace();
			Log.w(TAG, "getWebViewImagePath : " + e.getMessage());
			thumbFile.delete();
		}
		mWebView.setDrawingCacheEnabled(false);
		return thumbFile.exists() ? thumbFile.getAbsolutePath() : "";
	}

	// Writes image text sent by the page to a file in msdk_webview and returns its path, or an
	// empty string on any failure. The extension follows the MIME type found in the text:
	// image/png gives .png, and anything else gives .jpg. Text up to and including base64, is
	// dropped before decoding; for data:image/png;base64,<payload>, the file is thumb<millis>.png
	// holding the decoded payload. Text without that marker is decoded whole.
	private String getJsImgDataPath(String imgData){
		if(TextUtils.isEmpty(imgData)){
			Logger.w("data is empty");
			return "";
		}
		File screenImgDir = new File(FileUtils.getAppExternalRootDir(WebViewActivity.this), "msdk_webview");
		Logger.w("file:" + screenImgDir.getAbsolutePath());
		if (screenImgDir.exists() && screenImgDir.isDirectory()) {
			if (!FileUtils.delFiles(screenImgDir)) {
				Logger.w("create sdcard file error");
				return "";
			}
		}

		screenImgDir.mkdirs();
		String thumbName;
		if(imgData.indexOf("image/png")!=-1){
			thumbName = "thumb" + System.currentTimeMillis() + ".png";
		}else if(imgData.indexOf("image/jpeg")!=-1){
			thumbName = "thumb" + System.currentTimeMillis() + ".jpg";
		}else{
			thumbName = "thumb" + System.currentTimeMillis() + ".jpg";
		}
		File thumbFile = new File(screenImgDir, thumbName);
		Logger.d("file name:" + thumbFile.getAbsolutePath());
		if (thumbFile.exists()) {
			thumbFile.delete();
		}
		FileOutputStream fos =null;
		try {
			thumbFile.createNewFile();
			fos = new FileOutputStream(thumbFile);
			int index = imgData.indexOf("base64,");
			if(index != -1){
				imgData = imgData.substring(index + "base64,".length());
				fos.write(Base64.decode(imgData, 0));
			} else {
				fos.write(Base64.decode(imgData, 0));
			}
			return thumbFile.getAbsolutePath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}finally {
			if(fos!=null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	// Turns vertical flings on the WebView into hiding or showing the bars. onFling returns false
	// in every case, so the WebView still scrolls.
	class WebviewGestureListener extends GestureDetector.SimpleOnGestureListener {
		/** Detect the android devices in different screen orientation state and control the webview component
		 * toolbar show and hidden behaviour*/
		@SuppressLint("NewApi")
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// Rendered content height in pixels: the content height times the current zoom scale.
			int contentHeight = (int) (mWebView.getContentHeight() * mWebView.getScale());

			// While the bars are shown, a page that does not overflow the view by at least 60
			// pixels never hides them. Example: with a view of 1000 and content of 1050, 1050 <
			// 1060, so the fling is ignored.
			if (mIsShow && contentHeight < (mWebView.getHeight() + 60)) {
				Log.d(TAG, "contentHeight : " + contentHeight + "WebViewHeight" + (mWebView.getHeight() + 60));
				return false;
			}

			// Flings that drift sideways by more than mFlingLimitX, in either direction, are
			// ignored.
			if (e1.getX() - e2.getX() > mFlingLimitX || e2.getX() - e1.getX() > mFlingLimitX) {
				return false;
			}

			// hide toolbar
			if (e1.getY() - e2.getY() > mFlingLimitY) {
				// An upward finger motion hides the bars once; a second upward fling while they
				// are hidden returns early.
				if (mIsShow) {
					mIsShow = false;
				} else {
					return false;
				}

				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						// Faster flings run shorter animations. velocityY is negative for an
						// upward fling, so it is negated. Example: mBarHeight 120 and velocityY
						// -3000 give 120*1000*5/3000 = 200 ms.
						int aniTime = (int) (mBarHeight * 1000 * 5 / -velocityY);
						WebViewActivity.this.setAnimationDuration(aniTime);

						// The title bar hides only when titlebar_hideable is set. The toolbar
						// follows the switch for the current orientation, and its colour fade runs
						// together with its slide.
						if (titlebarHideable){
							mTitleBarHide.start();
						}
						if (Configuration.ORIENTATION_LANDSCAPE == mWebViewOrientation) {
							if (toolbarLandscapeHideable) {
								mToolBarHide.start();
								mColorHide.start();
							}
						}else {
							if (toolbarPortraitHideable) {
								mToolBarHide.start();
								mColorHide.start();
							}
						}

					} else {
						if (titlebarHideable){
						mTitleBar.startAnimation(mAnimationTitlebarHide);}
							if (Configuration.ORIENTATION_LANDSCAPE == mWebViewOrientation) {
								if (toolbarLandscapeHideable) {
									mToolBar.startAnimation(mAnimationToolbarHide);
								}
							} else {
								if (toolbarPortraitHideable) {
									mToolBar.startAnimation(mAnimationToolbarHide);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// show toolbar
			if ((e2.getY() - e1.getY() > mFlingLimitY) && !mIsShow) {
				// A downward fling restores the bars, using the same speed-to-duration rule with
				// velocityY already positive.
				mIsShow = true;

				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						int aniTime = (int) (mBarHeight * 1000 * 5 / velocityY);
						WebViewActivity.this.setAnimationDuration(aniTime);
						if (titlebarHideable) {
							mTitleBarShow.start();
						}
						if (Configuration.ORIENTATION_LANDSCAPE == mWebViewOrientation) {
							if (toolbarLandscapeHideable) {
								mToolBarShow.start();
								mColorShow.start();
							}
						} else {
							if (toolbarPortraitHideable) {
								mToolBarShow.start();
								mColorShow.start();
							}
						}

					} else {
						if (titlebarHideable){
						mTitleBar.startAnimation(mAnimationTitlebarShow);}
						if (Configuration.ORIENTATION_LANDSCAPE == mWebViewOrientation) {
							if (toolbarLandscapeHideable) {
								mToolBar.startAnimation(mAnimationToolbarShow);
							}
						} else {
							if (toolbarPortraitHideable) {
								mToolBar.startAnimation(mAnimationToolbarShow);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return false;
		}

	}

	// Listener for the pre-API-11 toolbar tweens. When a hide starts, it sets the toolbar, and in
	// portrait also the title bar, to GONE; when a show ends, it makes them visible again. In
	// landscape the title bar is left alone, since initToolbarStatus keeps it hidden there.
	class WebviewAnimationListener implements Animation.AnimationListener {

		private static final int STATE_SHOW = 1;
		private static final int STATE_HIDE = 2;

		private int state;

		public WebviewAnimationListener(int state) {
			this.state = state;
		}

		@Override
		public void onAnimationStart(Animation animation) {
			if (state == STATE_HIDE) {
				mToolBar.setVisibility(View.GONE);
				if (Configuration.ORIENTATION_LANDSCAPE != mWebViewOrientation){
				mTitleBar.setVisibility(View.GONE); }
			}
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (state == STATE_SHOW) {
				if (mToolBar.getVisibility() == View.GONE) {
					mToolBar.setVisibility(View.VISIBLE);
				}
				if (Configuration.ORIENTATION_LANDSCAPE != mWebViewOrientation &&mTitleBar.getVisibility() == View.GONE) {
					mTitleBar.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

	// One entry of the more sheet: a drawable id, a localized title, and the itemId that
	// onItemClick dispatches on.
	public class ShareItem {
		public String itemId;
		public int iconId;
		public String title;

		public ShareItem(int iconId, String title, String itemId) {
			this.itemId = itemId;
			this.iconId = iconId;
			this.title = title;
		}
	}

	// Inflated with the layout and found in onCreate. onDestroy null-checks it because onCreate
	// can finish before finding it.
	private WebView mWebView;

	// 通过反射调用 Midas 的 H5 支付接口
	private int h5PayHook(WebView webView, String url, String message, JsResult result){
		// Looks up h5PayHookX5(Activity, WebView, String, String, JsResult) on the payment API
		// class by reflection and returns its integer code. A missing class, a missing method or a
		// failing call yields -1, which onJsAlert treats as not handled.
		Class<?> apiClass = getPayAPIClass();
		if (apiClass != null) {
			try {
				Method h5PayHook = apiClass.getDeclaredMethod("h5PayHookX5",Activity.class, WebView.class, String.class, String.class, JsResult.class);
				int code = (Integer) h5PayHook.invoke(apiClass, this, webView,url, message, result);
				Log.d(TAG,"h5PayHook success:"+code);
				return code;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				Log.d(TAG,"h5PayHook NoSuchMethodException");
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	private void h5PayInit(WebView webView){
		Class<?> apiClass = getPayAPIClass();
		if (apiClass != null) {
			try {
				// Same reflective lookup for h5PayInitX5(Activity, WebView), called after each
				// page finishes; failures are logged and ignored.
				Method h5PayInit = apiClass.getDeclaredMethod("h5PayInitX5",Activity.class, WebView.class);
				h5PayInit.invoke(apiClass, this, webView);
				Log.d(TAG,"h5PayInit success");
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				Log.d(TAG,"h5PayInit NoSuchMethodException");
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	// Resolves the payment API class by name on each call and returns null when the class is not
	// on the classpath, so both payment hooks then do nothing.
	private Class<?> getPayAPIClass(){
		Class<?> apiClass = null;
		try {
			apiClass = Class.forName("com.tencent.midas.api.APMidasPayAPI");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return apiClass;
	}
}
