/*
 * Routes view messages between native code and the Android UI. Outgoing events are wrapped into
 * JSON and handed to the native sendToNative. Incoming JSON from native is parsed in recvMessage
 * and sent to startView, to the web view or diff-account screen, or to an MSDKViewPanel registered
 * by name. addView, removeView and recvMessage guard the panel map with the ViewManager.class
 * lock, and startView runs inside that lock too. Activities are started from MSDKEnv's
 * currentActivity, so that field must be set before messages arrive.
 */
package com.tencent.msdk.framework.msdkview;

import android.content.Intent;

import com.tencent.msdk.NameAuthActivity;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.msdkview.diffaccount.DiffAccountDialog;
import com.tencent.msdk.notice.AlertMsgActivity;
import com.tencent.msdk.notice.RollFloat;
import com.tencent.msdk.tools.T;
import com.tencent.msdk.webview.WebViewActivity;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ViewManager
 *
 */
public class ViewManager {

    /**
     * Top-level keys of a view message: the target view, the method, and the event info string,
     * which carries req_type inside it.
     */
    public final static String VIEW_METHOD_NAME = "view_method_name";
    public final static String VIEW_NAME = "view_name";
    public final static String VIEW_EVENT_INFO = "view_event_info";
    public final static String VIEW_REQ_TYPE = "req_type";

    //结束页面
    public final static String VIEW_METHOD_FINISH_VIEW = "method_finish_view";
    //发事件
    public final static String VIEW_METHOD_SEND_EVENT = "method_send_event";
    //收事件
    public final static String VIEW_METHOD_RECV_EVENT = "method_recv_event";
    //启动页面
    public static final String VIEW_METHOD_START_VIEW = "method_start_view";
    //页面启动时会触发onCreate
    public static final String VIEW_METHOD_ON_VIEW_CREATE = "method_on_view_create";
    //页面消失会触发onStop
    public static final String VIEW_METHOD_ON_VIEW_STOP = "method_on_view_stop";
    //页面销毁时会触发onDestroy
    public static final String VIEW_METHOD_ON_VIEW_DESTROY = "method_on_view_destroy";
    //页面恢复时会触发onResume
    public static final String VIEW_METHOD_ON_VIEW_RESUME = "method_on_view_resume";

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    public static volatile ViewManager instance = null;
    /**
     * Panels keyed by view name, one per name; it is only touched while the ViewManager.class lock
     * is held.
     */
    private HashMap<String, MSDKViewPanel> views = new HashMap<>();

    private ViewManager() {
    }

    public static ViewManager getInstance() {
        if (instance == null) {
            synchronized (ViewManager.class) {
                if (instance == null) {
                    instance = new ViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Add view to ViewManager to ensure the View life cycle.
     *
     * @param view
     * @return
     */
    public boolean addView(MSDKViewPanel view) {
        synchronized (ViewManager.class) {
            // A panel without a name is refused, so every key in the map is non-empty.
            if (T.ckIsEmpty(view.getViewName())) {
                MLog.e("ViewManager add view faild, view name is empty!");
                return false;
            }
            // A later panel with the same name replaces the earlier one, and the replacement is
            // only reported as a warning.
            MSDKViewPanel previous = views.put(view.getViewName(), view);
            if (previous != null) {
                MLog.w("ViewManager add a duplicate view of " + view.getViewName());
            }
            return true;
        }
    }

    /**
     * Remove view from ViewManager while the view closed.
     *
     * @param view
     * @return
     */
    public boolean removeView(MSDKViewPanel view) {
        synchronized (ViewManager.class) {
            // Removes the name only while it still maps to this panel, not to a newer one.
            if (!views.remove(view.getViewName(), view)) {
                MLog.w("ViewManager remove view fail, " + view.getViewName() + " not found");
                return false;
            }
            return true;
        }
    }

    /**
     * Send message to the native ViewManager.
     *
     * @param msg
     */
    public void sendMessage(String msg) {
        // Empty messages are logged and dropped before reaching native code.
        if (T.ckIsEmpty(msg)) {
            MLog.e("Send message is empty!");
            return;
        }
        this.sendToNative(msg);
    }

    /**
     * Send event to a specified view.
     *
     * @param viewName  The name of view
     * @param eventName {@value #VIEW_METHOD_FINISH_VIEW} command to close a view
     *                  {@value #VIEW_METHOD_SEND_EVENT} command to send event to a view panel
     * @param eventInfo The info of event
     */
    public void sendEvent(String viewName, String eventName, String eventInfo) {
        try {
            // Builds, for example,
            // {"view_name":"view_name_webview","view_method_name":"method_finish_view","view_event_info":"..."},
            // which uses the same three keys recvMessage reads back; any JSON failure is only
            // logged.
            JSONObject msg = new JSONObject();
            msg.put(VIEW_NAME, viewName);
            msg.put(VIEW_METHOD_NAME, eventName);
            msg.put(VIEW_EVENT_INFO, eventInfo);
            this.sendMessage(msg.toString());
        } catch (Exception e) {
            MLog.e(e);
        }
    }

    /**
     * Sends a view's event: the event JSON with its req_type set to reqType.
     */
    public void sendReqEvent(String viewName, String reqType, JSONObject event) {
        try {
            // Writes req_type into the caller's own JSONObject, so the object passed in is
            // changed, then sends it as the event info of a send-event message.
            event.put(VIEW_REQ_TYPE, reqType);
            sendEvent(viewName, VIEW_METHOD_SEND_EVENT, event.toString());
        } catch (JSONException e) {
            MLog.e(e);
        }
    }

    /**
     * Receive message from the native ViewManager.
     *
     * @param msg
     */
    public void recvMessage(String msg) {
        MLog.i("ViewManager receive msg : " + msg);
        try {
            JSONObject msgJson = new JSONObject(msg);
            // The view name and method name are required, and a missing one makes getString throw,
            // which the final catch logs; the event info falls back to "" when absent.
            String viewName = msgJson.getString(VIEW_NAME);
            String eventName = msgJson.getString(VIEW_METHOD_NAME);
            String eventInfo = msgJson.optString(VIEW_EVENT_INFO);

            // Dispatch holds the class lock, so panels cannot be added or removed while a message
            // is being delivered.
            synchronized (ViewManager.class) {
                // Start requests go to startView whatever the view name is.
                if (VIEW_METHOD_START_VIEW.equals(eventName)) {
                    startView(viewName, eventInfo);
                } else {
                    //其他类型的消息直接分发给View Panel处理
                    if (ViewParams.VIEW_NAME_WEBVIEW.equals(viewName)) {
                        // Web view messages reach WebViewActivity as an extra named after the
                        // method, so method_send_event carries eventInfo under that key; an
                        // unknown method is logged, but the activity is still started, with
                        // neither extra.
                        Intent intent = new Intent(MSDKEnv.getInstance().currentActivity, WebViewActivity.class);
                        if (VIEW_METHOD_FINISH_VIEW.equals(eventName)) {
                            intent.putExtra(VIEW_METHOD_FINISH_VIEW, eventInfo);
                        } else if (VIEW_METHOD_SEND_EVENT.equals(eventName)) {
                            intent.putExtra(VIEW_METHOD_SEND_EVENT, eventInfo);
                        } else {
                            MLog.e("ViewManager receive error method name : " + eventName);
                        }
                        // 打开页面
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // With FLAG_ACTIVITY_SINGLE_TOP set above, a WebViewActivity already at
                        // the top of the stack receives this intent instead of a second instance
                        // being created.
                        MLog.e("ViewManager start webview activity");
                        MSDKEnv.getInstance().currentActivity.startActivity(intent);
                    } else if (ViewParams.VIEW_NAME_DIFFACCOUNT.equals(viewName)) {
                        MLog.w("ViewManager start diffaccount");
                        // The diff-account dialog is shown for any method name, and eventInfo is
                        // not used.
                        new DiffAccountDialog().showDefaultDiffAccountAlert();
                    } else {
                        //非WebView消息
                        MSDKViewPanel view = views.get(viewName);
                        // A name with no registered panel is logged, and nothing else happens.
                        if (view == null) {
                            MLog.e("ViewManager get view fail, " + viewName + " is not found!");
                            return;
                        }

                        // Finish-view and send-event are the only methods a registered panel
                        // accepts.
                        if (VIEW_METHOD_FINISH_VIEW.equals(eventName)) {
                            view.finishView();
                        } else if (VIEW_METHOD_SEND_EVENT.equals(eventName)) {
                            view.recvEvent(eventInfo);
                        } else {
                            MLog.e("ViewManager receive error method name : " + eventName);
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            MLog.e(e);
        }
    }

    private void startView(String viewName, String viewConfig) {
        if (T.ckIsEmpty(viewName)) {
            MLog.e("ViewManager startView fail, viewName is empty!");
            return;
        }
        if (viewName.equals(ViewParams.VIEW_NAME_QRCODE)) {
            MLog.i("Open " + ViewParams.VIEW_NAME_QRCODE);
            try {
                // The QR code view is reached through reflection: the class's static getInstance
                // supplies the object whose startView(String) receives the config; any failure,
                // such as the class being absent, only prints a stack trace.
                Class cls = Class.forName("com.tencent.msdk.sdkwrapper.wx.WXQrCodeLoginRefactor");
                Method getInstance = cls.getMethod("getInstance");
                Object qrCodeLogin = getInstance.invoke(null);
                Method startView = cls.getMethod("startView", String.class);
                startView.invoke(qrCodeLogin, viewConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewName.equals(ViewParams.VIEW_NAME_REAL_NAME_AUTH)) {
            MLog.i("Open " + ViewParams.VIEW_NAME_REAL_NAME_AUTH);
            // The raw config string goes to NameAuthActivity under the start-view key.
            Intent intent = new Intent(MSDKEnv.getInstance().currentActivity, NameAuthActivity.class);
            intent.putExtra(VIEW_METHOD_START_VIEW, viewConfig);
            MSDKEnv.getInstance().currentActivity.startActivity(intent);
        } else if (viewName.equals(ViewParams.VIEW_NAME_WEBVIEW)) {
            MLog.i("Open " + ViewParams.VIEW_NAME_WEBVIEW);
            boolean isCloseX5 = false;
            try {
                // The config must be a JSON object; if parsing fails, isCloseX5 stays false and X5
                // initialisation is skipped, but the activity below still opens.
                JSONObject config = new JSONObject(viewConfig);
                isCloseX5 = config.optBoolean(ViewParams.VIEW_WEBVIEW_KEY_CLOSE_X5);
                MLog.i("Close X5 : " + isCloseX5);
                // When webview_close_x5 is true, QbSdk is switched to the system WebView before
                // the X5 environment is initialised.
                if (isCloseX5) {
                    QbSdk.forceSysWebView();
                }
                QbSdk.initX5Environment(MSDKEnv.getInstance().application, null);
            } catch (Exception e) {
                MLog.e(e);
            }
            Intent intent = new Intent(MSDKEnv.getInstance().currentActivity, WebViewActivity.class);
            // 打开页面
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The activity receives the raw config, the X5 choice and both platform app ids from
            // gameInfo.
            intent.putExtra(VIEW_METHOD_START_VIEW, viewConfig);
            intent.putExtra(ViewParams.VIEW_WEBVIEW_KEY_CLOSE_X5, isCloseX5);
            intent.putExtra(ViewParams.VIEW_WEBVIEW_QQ_APPID, MSDKEnv.getInstance().gameInfo.qqAppId);
            intent.putExtra(ViewParams.VIEW_WEBVIEW_WX_APPID, MSDKEnv.getInstance().gameInfo.wxAppId);
            MSDKEnv.getInstance().currentActivity.startActivity(intent);
        } else if (viewName.equals(ViewParams.VIEW_NAME_NOTICE)) {
            try {
                JSONObject config = new JSONObject(viewConfig);
                // The presence of rollMsg selects the rolling notice; without it, the alert notice
                // activity opens instead.
                if (config.has(ViewParams.VIEW_NOTICE_KEY_ROLL_MSG)) {
                    String rollMsg = config.optString(ViewParams.VIEW_NOTICE_KEY_ROLL_MSG, "");
                    // An empty rollMsg hides the rolling notice rather than showing one.
                    if (T.ckIsEmpty(rollMsg)) {
                        MLog.i("Close roll notice");
                        if (mRollFloat != null) {
                            mRollFloat.hideRollNotice();
                        } else {
                            MLog.w("hideScrollNotice RollFloat has not create");
                        }
                    } else {
                        MLog.i("Open roll notice");
                        // The RollFloat is created once, bound to whichever activity is current at
                        // that moment, and reused for later notices.
                        if (mRollFloat == null) {
                            mRollFloat = new RollFloat(MSDKEnv.getInstance().currentActivity);
                        }
                        mRollFloat.showRollNotice(rollMsg);
                    }
                } else {
                    MLog.i("Open alert notice");
                    Intent intent = new Intent(MSDKEnv.getInstance().currentActivity, AlertMsgActivity.class);
                    // 打开页面
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(VIEW_METHOD_START_VIEW, viewConfig);
                    MSDKEnv.getInstance().currentActivity.startActivity(intent);
                }
            } catch (JSONException e) {
                // A notice config that is not valid JSON is logged, and no notice is shown.
                MLog.e(e);
            }
        } else {
            MLog.e("Unknown view : " + viewName);
        }
    }

    /**
     * Native entry point that receives each JSON string accepted by sendMessage.
     */
    private native void sendToNative(String msg);

    /**
     * Kept between startView calls so that a later empty rollMsg can hide the notice shown before.
     */
    private RollFloat mRollFloat;

}
