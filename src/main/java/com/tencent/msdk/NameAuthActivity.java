/*
 * A form activity that registers itself with ViewManager for as long as it lives and talks to it
 * in JSON. Committing and leaving send request events whose types come from ViewParams.
 * ViewManager answers through recvEvent, and an open-result-dialog request shows a result dialog
 * whose close button sends another event. Views and strings are looked up by name at run time, so
 * the layout, ids and strings must exist under exactly those names.
 */
package com.tencent.msdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.msdkview.MSDKViewPanel;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.framework.msdkview.ViewParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The real-name form. The native view manager checks what the form commits and answers with the
 * result to show; the player can leave for the game at any time.
 */
public class NameAuthActivity extends Activity implements MSDKViewPanel, View.OnClickListener {

    /**
     * Bound by resource name in onCreate; onClick tells the two buttons apart by object identity.
     */
    private EditText mUserName;
    private Spinner mIdentityType;
    private EditText mIdentityNumber;
    private View mCommitBtn;
    private View mReturnGameBtn;
    /**
     * The last result dialog, kept so onDestroy can dismiss it before the window goes away.
     */
    private AlertDialog mResultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i("NameAuthActivity start config : " + getIntent().getStringExtra(ViewManager.VIEW_METHOD_START_VIEW));
        // Resources are looked up by name, and a missing name gives 0, so the view lookups below
        // then fail.
        setContentView(resId("msdk_name_auth", "layout"));
        mUserName = findViewById(resId("msdk_name_auth_user_name", "id"));
        mIdentityType = findViewById(resId("msdk_name_auth_identity_type", "id"));
        mIdentityNumber = findViewById(resId("msdk_name_auth_identity_number", "id"));
        mCommitBtn = findViewById(resId("msdk_name_auth_commit", "id"));
        mCommitBtn.setOnClickListener(this);
        mReturnGameBtn = findViewById(resId("msdk_name_auth_return_game", "id"));
        mReturnGameBtn.setOnClickListener(this);
        ViewManager.getInstance().addView(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the addView in onCreate; this happens before the dialog is dismissed and the
        // activity is torn down.
        ViewManager.getInstance().removeView(this);
        if (mResultDialog != null && mResultDialog.isShowing()) {
            mResultDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == mCommitBtn) {
            commit();
        } else if (v == mReturnGameBtn) {
            returnGame();
        }
    }

    /**
     * Back acts as the return button: ViewManager is told the player left, then the form closes.
     */
    @Override
    public void onBackPressed() {
        returnGame();
    }

    @Override
    public String getViewName() {
        return ViewParams.VIEW_NAME_REAL_NAME_AUTH;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void recvEvent(String event) {
        MLog.i("NameAuthActivity receive : " + event);
        // A message without a string req type throws JSONException and is only logged.
        try {
            JSONObject msg = new JSONObject(event);
            String reqType = msg.getString(ViewManager.VIEW_REQ_TYPE);
            if (ViewParams.VIEW_REAL_NAME_AUTH_REQTYPE_OPEN_RESULT_DIALOG.equals(reqType)) {
                // A missing result reads as -1, which the dialog shows as a failure because only 0
                // passes.
                final int result = msg.optInt(ViewParams.VIEW_REAL_NAME_AUTH_KEY_AUTH_RESULT, -1);
                final String resultMsg = msg.optString(ViewParams.VIEW_REAL_NAME_AUTH_KEY_AUTH_MSG);
                // The dialog is built on the UI thread because recvEvent may be called from
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResultDialog(result, resultMsg);
                    }
                });
            } else {
                MLog.w("NameAuthActivity receive unknown request type : " + reqType);
            }
        } catch (JSONException e) {
            MLog.e(e);
        }
    }

    /**
     * Shows the result of the check: a result of 0 means the check passed.
     */
    private void showResultDialog(int result, String resultMsg) {
        String title = getString(resId(result == 0 ? "msdk_name_auth_passed" : "msdk_name_auth_failed", "string"));
        // Not cancellable, so it closes only by its button, which also reports close-result-dialog
        // to ViewManager.
        mResultDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(resultMsg)
                .setCancelable(false)
                .setPositiveButton(resId("msdk_name_auth_close", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendEvent(ViewParams.VIEW_REAL_NAME_AUTH_REQTYPE_CLOSE_RESULT_DIALOG, new JSONObject());
                    }
                })
                .show();
    }

    private void commit() {
        try {
            JSONObject event = new JSONObject();
            event.put(ViewParams.VIEW_REAL_NAME_AUTH_KEY_USERNAME, mUserName.getText().toString());
            // The identity types are listed in resource order, numbered from 1.
            event.put(ViewParams.VIEW_REAL_NAME_AUTH_KEY_IDENTITY_TYPE, mIdentityType.getSelectedItemPosition() + 1);
            event.put(ViewParams.VIEW_REAL_NAME_AUTH_KEY_IDENTITY_NUMBER, mIdentityNumber.getText().toString());
            // Nothing is checked here; the fields go as typed, and the verdict comes back through
            // recvEvent.
            sendEvent(ViewParams.VIEW_REAL_NAME_AUTH_REQTYPE_COMMIT, event);
        } catch (JSONException e) {
            MLog.e(e);
        }
    }

    private void returnGame() {
        // The event goes out before finish, while the form is still registered with ViewManager.
        sendEvent(ViewParams.VIEW_REAL_NAME_AUTH_REQTYPE_RETURN_GAME, new JSONObject());
        finish();
    }

    private void sendEvent(String reqType, JSONObject event) {
        // Every request is tagged with this form's view name, the same name getViewName gives
        // ViewManager.
        ViewManager.getInstance().sendReqEvent(getViewName(), reqType, event);
    }

    private int resId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
