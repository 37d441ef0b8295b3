package com.tencent.msdk.api;

import com.tencent.msdk.api.refactor.MSDKInterfaceNative;

/**
 * Static entries for the SDK's own Java code.
 */
public class WGPlatform {

	/**
	 * Opens the URL in the SDK's web view, handing it to the native core as
	 * MSDKInterfaceImpl.WGOpenUrl does.
	 */
	public static void WGOpenUrl(String url) {
		MSDKInterfaceNative.WGOpenUrl(url);
	}
}
