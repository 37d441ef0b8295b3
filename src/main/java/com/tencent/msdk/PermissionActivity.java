package com.tencent.msdk;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.msdk.lbs.LbsRefactor;

/**
 * Asks for the permission named in its extras ("permission", "requestCode", and "extra" when the
 * requester gave one), hands the answer to {@link LbsRefactor#onRequestPermissionResult} and
 * closes.
 */
public class PermissionActivity extends Activity {

    private String mExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String permission = getIntent().getStringExtra("permission");
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        mExtra = getIntent().getStringExtra("extra");
        requestPermissions(new String[] {permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LbsRefactor.onRequestPermissionResult(requestCode, mExtra, permissions, grantResults);
        finish();
    }
}
