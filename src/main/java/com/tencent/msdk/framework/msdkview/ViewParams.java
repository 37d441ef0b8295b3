/*
 * Shared string constants for the view messages ViewManager routes: view names compared against
 * the view_name field, JSON keys inside a view's config or event info, and values for an event's
 * req_type field. The VIEW_NAME values pick a branch in ViewManager.recvMessage or startView;
 * "view_name_notice", for example, leads to the notice handling. Changing a value here changes the
 * string that is matched, so a message still carrying the old string would no longer reach its
 * branch.
 */
package com.tencent.msdk.framework.msdkview;

public class ViewParams {

    /*
     * Common
     */
    //打开WebView
    public final static String VIEW_NAME_WEBVIEW = "view_name_webview";
    //NameAuth
    public final static String VIEW_NAME_REAL_NAME_AUTH = "view_name_real_name_auth";
    //扫码登录
    public final static String VIEW_NAME_QRCODE = "view_name_qrcode";
    //切换登录
    public final static String VIEW_NAME_DIFFACCOUNT = "view_name_diffaccount";
    /**
     * Values for the req_type field of diff-account events; ViewManager.sendReqEvent stores
     * whatever reqType it receives under req_type.
     */
    public final static String VIEW_DIFFACCOUNT_REQTYPE_SWITCH_LAUNCH = "switch_launch";
    public final static String VIEW_DIFFACCOUNT_REQTYPE_SWITCH_LOCAL = "switch_local";
    //公告
    public final static String VIEW_NAME_NOTICE = "view_name_notice";
    //指定使用MSDK显示二维码
    public final static String VIEW_QRCODE_KEY_USE_MSDK_LAYOUT = "use_msdk_layout";

    /*
     * WebView viewParams
     */
    public final static String VIEW_WEBVIEW_WX_APPID = "wxappid";
    /**
     * startView uses these as intent extra names that carry gameInfo's QQ and WeChat app ids to
     * WebViewActivity.
     */
    public final static String VIEW_WEBVIEW_QQ_APPID = "qqappid";

    /**
     * Keys for fields of the web view's JSON data; of these, startView reads only webview_close_x5
     * itself.
     */
    public final static String VIEW_WEBVIEW_KEY_URL = "open_url";

    public final static String VIEW_WEBVIEW_KEY_TARGET_URL = "webview_target_url";
    public final static String VIEW_WEBVIEW_KEY_PROTOCOL = "is_pseudo_protocol";

    public final static String VIEW_WEBVIEW_KEY_TBS_VERSION = "tbs_version";
    /**
     * A req_type value, stored under the req_type key of an event, separate from the tbs_version
     * data key above.
     */
    public final static String VIEW_WEBVIEW_REQTYPE_REPORT_TBS_VERSION = "report_tbs_version";

    public final static String VIEW_WEBVIEW_KEY_TITLE = "webview_title";
    public final static String VIEW_WEBVIEW_KEY_IMAGE_URL = "imgUrl";
    public final static String VIEW_WEBVIEW_KEY_IMAGE_PATH = "imgFilePath";
    /**
     * req_type values for web view events: sendReqEvent with "webview_close" adds
     * "req_type":"webview_close" to the event JSON before sending it.
     */
    public final static String VIEW_WEBVIEW_REQTYPE_CLOSE = "webview_close";
    public final static String VIEW_WEBVIEW_REQTYPE_OPEN = "webview_open";
    public final static String VIEW_WEBVIEW_REQTYPE_BUTTON_SENDTOQQ = "button_send_to_qq";
    public final static String VIEW_WEBVIEW_REQTYPE_BUTTON_SENDTOWX = "button_send_to_wx";

    //来自于WebView的JS请求，MSDK自定义方法
    public final static String VIEW_WEBVIEW_KEY_MSDK_METHOD = "MsdkMethod";
    //来自于WebView的JS执行结果
    public final static String VIEW_WEBVIEW_REQTYPE_JS_METHOD = "javascript_method";

    //来自于WebView：是否全屏
    public final static String VIEW_WEBVIEW_KEY_JS_FULLSCREEN = "isFullScreen";
    /**
     * req_type value kept next to the isFullScreen data key above; the two are distinct strings.
     */
    public final static String VIEW_WEBVIEW_REQTYPE_SET_FULLSCREEN = "set_fullscreen";
    //来自于WebView：是否全屏时处于横屏
    public final static String VIEW_WEBVIEW_KEY_SCREEN_ORIENTATION = "screen_orientation";

    //来自于WebView：是否带有分享到微信、分享到QQ按钮
    public final static String VIEW_WEBVIEW_KEY_SHOW_WX_SHARE = "show_wx_share_icon";
    public final static String VIEW_WEBVIEW_KEY_SHOW_QQ_SHARE = "show_qq_share_icon";

    //是否关闭X5内核
    public final static String VIEW_WEBVIEW_KEY_CLOSE_X5 = "webview_close_x5";

    //来自于WebView：WebView启动场景
    public final static String VIEW_WEBVIEW_KEY_SCENE = "webview_scene";

    //图片数据字符串
    public final static String VIEW_WEBVIEW_KEY_IMAGE_DATA_STR = "webview_image_data_string";
    //图片数据
    public final static String VIEW_WEBVIEW_KEY_IMAGE_DATA = "imgData";

    /**
     * Data key spelled "MsgData", which differs in form from the snake_case keys around it, so it
     * must be matched exactly.
     */
    public final static String VIEW_WEBVIEW_KEY_JS_GAME_SHARE_DATA = "MsgData";

    /*
     * 实名制ViewParams
     */
    public final static String VIEW_REAL_NAME_AUTH_KEY_USERNAME = "user_name";
    public final static String VIEW_REAL_NAME_AUTH_KEY_IDENTITY_NUMBER = "identity_number";
    public final static String VIEW_REAL_NAME_AUTH_KEY_AUTH_RESULT = "auth_result";
    public final static String VIEW_REAL_NAME_AUTH_KEY_AUTH_MSG = "auth_msg";
    public final static String VIEW_REAL_NAME_AUTH_KEY_IDENTITY_TYPE = "identity_type";
    public final static String VIEW_REAL_NAME_AUTH_KEY_PLATFORM = "platform";

    /**
     * req_type values for the real-name view; that view's config itself reaches NameAuthActivity
     * as the start-view extra.
     */
    public final static String VIEW_REAL_NAME_AUTH_REQTYPE_COMMIT = "commit";
    public final static String VIEW_REAL_NAME_AUTH_REQTYPE_CLOSE_RESULT_DIALOG = "close_result_dialog";
    public final static String VIEW_REAL_NAME_AUTH_REQTYPE_OPEN_RESULT_DIALOG = "open_result_dialog";
    public final static String VIEW_REAL_NAME_AUTH_REQTYPE_RETURN_GAME = "return_game";


    /*
     * 公告
     */
    public final static String VIEW_NOTICE_KEY_ROLL_MSG = "rollMsg";
    /**
     * In startView the notice config is checked only for rollMsg, and otherwise the whole config
     * goes to AlertMsgActivity, so this key stays inside that config.
     */
    public final static String VIEW_NOTICE_KEY_ALERT_NOTICE_INFO = "alert_notice_info";
    public final static String VIEW_NOTICE_REQTYPE_MORE_MSG = "notice_more_msg";
    public final static String VIEW_NOTICE_REQTYPE_CLOSE_NOTICE = "notice_close";

    /**
     * 二维码
     */
    public static final String VIEW_QRCODE_KEY_SIG = "signature";
    /**
     * Keys inside the QR code config, which startView passes unchanged to the reflected
     * startView(String).
     */
    public static final String VIEW_QRCODE_KEY_NONCE = "nonce";
    public static final String VIEW_QRCODE_KEY_TIMESTAMP = "timestamp";

}
