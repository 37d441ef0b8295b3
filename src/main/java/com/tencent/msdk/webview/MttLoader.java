package com.tencent.msdk.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a page in QQ Browser.
 */
public class MttLoader {
	public static final String QQ_BROWSER_PACKAGE = "com.tencent.mtt";

	/** The page was handed to QQ Browser. */
	public static final int RESULT_OK = 0;
	/** QQ Browser is not installed. */
	public static final int RESULT_NOT_INSTALLED = 4;

	/**
	 * @param extras added to the intent for QQ Browser when not null
	 * @return {@link #RESULT_OK} or {@link #RESULT_NOT_INSTALLED}
	 */
	public static int loadUrl(Context context, String url, Bundle extras) {
		try {
			context.getPackageManager().getPackageInfo(QQ_BROWSER_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return RESULT_NOT_INSTALLED;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setPackage(QQ_BROWSER_PACKAGE);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
		return RESULT_OK;
	}
}
