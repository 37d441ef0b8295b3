/*
 * Decides whether the app must ask for a runtime permission, and launches PermissionActivity to
 * ask for it. checkPermission relies on getTargetApi, whose cached target SDK level is shared
 * static state. requestPermissions only passes its arguments as intent extras and leaves the
 * prompt to that activity.
 */
package com.tencent.msdk.framework.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.tencent.msdk.PermissionActivity;
import com.tencent.msdk.tools.Logger;

/**
 * 用于判断权限
 */

public class PermissionChecker {
	/**
	 * Cached target SDK level; 0 means not yet read, so a failed lookup is tried again on the next
	 * call.
	 */
	private static int targetSdkVersion = 0;

	/**
	 * 得到targetSdkVersion，缓存结果避免二次查询
	 * 
	 */
	public static int getTargetApi(Context context) {
		if (targetSdkVersion != 0) {
			return targetSdkVersion;
		} else {
			if (context != null) {
				try {
					final PackageInfo info = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0);
					targetSdkVersion = info.applicationInfo.targetSdkVersion;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return targetSdkVersion;
	}

	/**
	 * 动态申请权限
	 * 
	 * @param context
	 * @param permissions
	 * @param requestCode
	 */
	public static void requestPermissions(Context context, String permissions,
			int requestCode,String extra) {
		try {
			Intent intent = new Intent(context, PermissionActivity.class);
			intent.putExtra("permission", permissions);
			intent.putExtra("requestCode", requestCode);
			if (!TextUtils.isEmpty(extra)) {
                intent.putExtra("extra", extra);
            }
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.d("start PermissionActivity is Exception please add this activity to AndroidManifest.xml");
			e.printStackTrace();
		}
	}

	/**
	 * 检查是否具有此权限
	 * 
	 */
	public static boolean checkPermission(Context context, String permission) {
		// The permission counts as granted below Android M, with a target SDK under M, or with a
		// null context (getTargetApi then gives 0 unless a value is cached); e.g. target 22 on an
		// Android 10 device returns true without checking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getTargetApi(context) >= Build.VERSION_CODES.M
				&& context != null) {
			int state = ContextCompat.checkSelfPermission(context,
					permission);
			Logger.d("current Permission:" + state);
			return state == PackageManager.PERMISSION_GRANTED;
		}else{
			return true;
		}
	}

}
