/*
 * Drives one WeChat QR login at a time through a single shared instance, whose dialog and
 * image-view fields are the only state kept between calls. startView has to run before
 * onGetQrSignature. It registers the view with ViewManager and, in SDK-layout mode, builds the
 * empty dialog, so showQrImage later reuses that dialog instead of building a second one. Every
 * outgoing event goes through sendEvent, tagged with this view's name. Both the auth result and
 * the Cancel button end in finishView, which detaches the OAuth, clears the fields and unregisters
 * the view.
 */
package com.tencent.msdk.sdkwrapper.wx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.msdkview.MSDKViewPanel;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.framework.msdkview.ViewParams;
import com.tencent.msdk.tools.Base64Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WeChat QR-code login view. ViewManager opens it by reflection with startView: it registers
 * the view, shows the QR dialog when the config asks for the SDK's own layout, and asks the native
 * core for a signature. The native core answers through WXSdk.onGetQrSignature, which runs the
 * WeChat QR-code OAuth here. The QR image (when the game draws it), the scan and the result go to
 * the native core as events of the view; the result closes the view.
 */
public class WXQrCodeLoginRefactor implements MSDKViewPanel {
	/**
	 * Request types sent to the native core through sendEvent; the KEY_ constants below are the
	 * field names inside those events' JSON.
	 */
	private static final String REQ_TYPE_GET_SIGNATURE = "get_qr_signature";
	private static final String REQ_TYPE_QRCODE_IMAGE = "qrcode_image";
	private static final String REQ_TYPE_QRCODE_SCANNED = "qrcode_scanned";
	private static final String REQ_TYPE_AUTH_FINISH = "qrcode_auth_finish";
	private static final String REQ_TYPE_CLOSE = "qrcode_close";
	private static final String KEY_IMAGE_DATA = "qrcode_image_data";
	private static final String KEY_ERR_CODE = "err_code";
	private static final String KEY_AUTH_CODE = "auth_code";

	/**
	 * Volatile, so the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile WXQrCodeLoginRefactor instance = null;

	/**
	 * Non-null only while the SDK-layout dialog exists; both are set on the UI thread in
	 * showQrImage and cleared by finishView on whatever thread calls it.
	 */
	private AlertDialog mDialog;
	private ImageView mQrImage;

	private WXQrCodeLoginRefactor() {
	}

	public static WXQrCodeLoginRefactor getInstance() {
		// The check outside the lock skips locking once the instance exists; the second check
		// inside stops two racing threads from each building one.
		if (instance == null) {
			synchronized (WXQrCodeLoginRefactor.class) {
				if (instance == null) {
					instance = new WXQrCodeLoginRefactor();
				}
			}
		}
		return instance;
	}

	/**
	 * A config that is not JSON is logged and treated as useMSDKLayout false, as is a config
	 * without the key (optBoolean's default). The view is added to ViewManager before the
	 * signature request goes out.
	 */
	public void startView(String config) {
		MLog.i("QR code view start config : " + config);
		boolean useMSDKLayout = false;
		try {
			useMSDKLayout = new JSONObject(config).optBoolean(ViewParams.VIEW_QRCODE_KEY_USE_MSDK_LAYOUT);
		} catch (JSONException e) {
			MLog.e(e);
		}
		ViewManager.getInstance().addView(this);
		if (useMSDKLayout) {
			// null builds the dialog with an empty image view now; the code itself arrives later
			// through onAuthGotQrcode.
			showQrImage(null);
		}
		sendEvent(REQ_TYPE_GET_SIGNATURE, new JSONObject());
	}

	/**
	 * useMSDKLayout is captured by the listener to choose, once the code arrives, between drawing
	 * it in the dialog and sending it to the game as Base64. The flag returned by auth is only
	 * logged.
	 */
	public void onGetQrSignature(String nonceStr, String timeStamp, String signature, final boolean useMSDKLayout) {
		String wxAppId = MSDKEnv.getInstance().gameInfo.wxAppId;
		boolean started = DiffDevOAuthFactory.getDiffDevOAuth().auth(wxAppId, "snsapi_login", nonceStr, timeStamp,
				signature, new OAuthListener() {
					@Override
					public void onAuthGotQrcode(String qrcodeImgPath, byte[] imgBuf) {
						MLog.i("QR code got, use MSDK layout : " + useMSDKLayout);
						if (useMSDKLayout) {
							// decodeByteArray returns null for bytes it cannot decode; showQrImage
							// then keeps the dialog open with no image set.
							showQrImage(BitmapFactory.decodeByteArray(imgBuf, 0, imgBuf.length));
						} else {
							try {
								JSONObject event = new JSONObject();
								// Base64Util gives a single line with no breaks, so the image fits
								// in a JSON string value.
								event.put(KEY_IMAGE_DATA, Base64Util.encode(imgBuf));
								sendEvent(REQ_TYPE_QRCODE_IMAGE, event);
							} catch (JSONException e) {
								MLog.e(e);
							}
						}
					}

					@Override
					public void onQrcodeScanned() {
						sendEvent(REQ_TYPE_QRCODE_SCANNED, new JSONObject());
					}

					@Override
					public void onAuthFinish(OAuthErrCode errCode, String authCode) {
						MLog.i("QR code auth finish : " + errCode);
						try {
							JSONObject event = new JSONObject();
							// The numeric form of the error code is sent. JSONObject.put with a
							// null authCode removes the key, so a failed auth's event may carry
							// only err_code.
							event.put(KEY_ERR_CODE, errCode.getCode());
							event.put(KEY_AUTH_CODE, authCode);
							sendEvent(REQ_TYPE_AUTH_FINISH, event);
						} catch (JSONException e) {
							MLog.e(e);
						}
						// Runs even when building the event failed, so the view closes on every
						// result, success or failure.
						finishView();
					}
				});
		MLog.i("QR code auth started : " + started);
	}

	@Override
	public String getViewName() {
		return ViewParams.VIEW_NAME_QRCODE;
	}

	/**
	 * Stops the OAuth and drops its listener, closes the dialog and unregisters the view.
	 */
	@Override
	public void finishView() {
		DiffDevOAuthFactory.getDiffDevOAuth().detach();
		// The dialog is copied to a local and the field cleared at once, so a second finishView
		// (Cancel followed by the auth result, say) finds null and dismisses nothing. The dismiss
		// is posted to the owner activity's UI thread because the caller's thread is not fixed.
		final AlertDialog dialog = mDialog;
		mDialog = null;
		mQrImage = null;
		if (dialog != null) {
			dialog.getOwnerActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			});
		}
		ViewManager.getInstance().removeView(this);
	}

	@Override
	public void recvEvent(String event) {
		// The view handles no incoming events; each one is only logged as a warning.
		MLog.w("QR code view receive unknown event : " + event);
	}

	/**
	 * Shows the QR dialog on the current activity, with the image when there is one.
	 */
	private void showQrImage(final Bitmap image) {
		// currentActivity is read when this is called, so the dialog belongs to whichever activity
		// is current then; setOwnerActivity below records it for finishView's dismiss.
		final Activity activity = MSDKEnv.getInstance().currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the first call builds the dialog. A later call, e.g. with the decoded code
				// after startView's empty one, only sets the image on the existing view.
				if (mDialog == null) {
					mQrImage = new ImageView(activity);
					mQrImage.setAdjustViewBounds(true);
					mQrImage.setContentDescription("WeChat login QR code");
					mDialog = new AlertDialog.Builder(activity)
							.setTitle("WeChat QR code login")
							.setMessage("Scan the code with WeChat to log in.")
							.setView(mQrImage)
							.setCancelable(false)
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The native core is told the user closed the view before
									// finishView unregisters it.
									sendEvent(REQ_TYPE_CLOSE, new JSONObject());
									finishView();
								}
							})
							.create();
					mDialog.setOwnerActivity(activity);
					mDialog.show();
				}
				if (image != null) {
					mQrImage.setImageBitmap(image);
				}
			}
		});
	}

	private void sendEvent(String reqType, JSONObject event) {
		ViewManager.getInstance().sendReqEvent(getViewName(), reqType, event);
	}
}
