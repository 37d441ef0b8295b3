/*
 * Adds a single-line marquee TextView along the top of the given activity's content, and removes
 * it again. Both calls post their work to the UI thread, so they may come from any thread and run
 * in posting order. The TextView is built on the first show and reused afterwards. Later shows
 * only replace its text and re-add it if it was removed.
 */
package com.tencent.msdk.notice;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The roll notice: one line along the top of the activity, scrolling when it is longer than the
 * screen is wide.
 */
public class RollFloat {

    private final Activity mActivity;
    private TextView mRollView;

    public RollFloat(Activity activity) {
        mActivity = activity;
    }

    public void showRollNotice(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is created lazily on the first show, and its styling is set only then.
                if (mRollView == null) {
                    mRollView = new TextView(mActivity);
                    mRollView.setSingleLine(true);
                    mRollView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    // A repeat limit of -1 makes the marquee loop forever.
                    mRollView.setMarqueeRepeatLimit(-1);
                    mRollView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mRollView.setTextColor(0xFF212121);
                    mRollView.setBackgroundColor(0xE6FFFFFF);
                    // The padding is 8 dp converted to pixels with the screen density; for
                    // example, density 3.0 gives 24 px on every side.
                    int padding = (int) (8 * mActivity.getResources().getDisplayMetrics().density);
                    mRollView.setPadding(padding, padding, padding, padding);
                }
                mRollView.setText(msg);
                // The parent check keeps the view from being added twice. A view can have only one
                // parent, so a second add would throw IllegalStateException.
                if (mRollView.getParent() == null) {
                    mActivity.addContentView(mRollView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
                }
                // A marquee runs only while its view is selected.
                mRollView.setSelected(true);
            }
        });
    }

    public void hideRollNotice() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding before any show, or hiding twice, does nothing.
                if (mRollView != null && mRollView.getParent() != null) {
                    ((ViewGroup) mRollView.getParent()).removeView(mRollView);
                }
            }
        });
    }
}
