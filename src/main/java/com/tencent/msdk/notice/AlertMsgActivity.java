/*
 * Activity that shows an alert notice parsed from the JSON string extra under
 * ViewManager.VIEW_METHOD_START_VIEW. onCreate parses the config, fills the layout by resource
 * names looked up at runtime, and then registers with ViewManager; onDestroy unregisters it. The
 * more button sends the more-message request and leaves the screen open. The close button and back
 * both send close-notice and then finish. Events from the view manager are only logged.
 */
package com.tencent.msdk.notice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.msdkview.MSDKViewPanel;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.framework.msdkview.ViewParams;
import com.tencent.msdk.tools.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The alert notice. Its start config holds the notice under
 * {@link ViewParams#VIEW_NOTICE_KEY_ALERT_NOTICE_INFO}: {@value #KEY_TITLE}, {@value #KEY_CONTENT}
 * and {@value #KEY_MORE_URL}; the "more" button shows only when the notice has a link.
 */
public class AlertMsgActivity extends Activity implements MSDKViewPanel, View.OnClickListener {

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_MORE_URL = "more_url";

    private View mMoreBtn;
    private View mCloseBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With outside touches disabled, the screen ends only through close() or finishView.
        setFinishOnTouchOutside(false);
        JSONObject notice;
        // Malformed config JSON, or config without the notice object, throws JSONException. The
        // activity then finishes before setContentView and addView.
        try {
            JSONObject config = new JSONObject(getIntent().getStringExtra(ViewManager.VIEW_METHOD_START_VIEW));
            notice = config.getJSONObject(ViewParams.VIEW_NOTICE_KEY_ALERT_NOTICE_INFO);
        } catch (JSONException e) {
            MLog.e(e);
            finish();
            return;
        }
        // The layout and views are looked up by name in the game's package, so resources with
        // these names must exist there.
        setContentView(resId("msdk_alert_msg", "layout"));
        setTitle(notice.optString(KEY_TITLE));
        TextView content = findViewById(resId("msdk_alert_msg_content", "id"));
        content.setText(notice.optString(KEY_CONTENT));
        mMoreBtn = findViewById(resId("msdk_alert_msg_more", "id"));
        mMoreBtn.setOnClickListener(this);
        // optString yields an empty string when the key is absent. The button is hidden whenever
        // T.ckIsEmpty judges the link empty.
        mMoreBtn.setVisibility(T.ckIsEmpty(notice.optString(KEY_MORE_URL)) ? View.GONE : View.VISIBLE);
        mCloseBtn = findViewById(resId("msdk_alert_msg_close", "id"));
        mCloseBtn.setOnClickListener(this);
        // Registered last, once all views exist, so events and finishView from the manager only
        // reach a built screen.
        ViewManager.getInstance().addView(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addView in onCreate, so the manager stops holding this activity.
        ViewManager.getInstance().removeView(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == mMoreBtn) {
            sendEvent(ViewParams.VIEW_NOTICE_REQTYPE_MORE_MSG);
        } else if (v == mCloseBtn) {
            close();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public String getViewName() {
        return ViewParams.VIEW_NAME_NOTICE;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void recvEvent(String event) {
        MLog.w("AlertMsgActivity receive unknown event : " + event);
    }

    /**
     * The close event goes out before finish. The view is therefore still registered when the
     * manager hears it, since removeView runs later in onDestroy.
     */
    private void close() {
        sendEvent(ViewParams.VIEW_NOTICE_REQTYPE_CLOSE_NOTICE);
        finish();
    }

    private void sendEvent(String reqType) {
        ViewManager.getInstance().sendReqEvent(getViewName(), reqType, new JSONObject());
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists.
     */
    private int resId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
