package com.tencent.msdk.sdkwrapper.wx;

/**
 * Where a WeChat share comes from: the game itself, or the SDK's web view (whose shares
 * WXSdk.SendStructMessage sends under the "msdkwebpage" transaction).
 */
public enum eShareFrom {
	Share_From_Game(0),
	Share_From_WebView(1);

	private final int value;

	private eShareFrom(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
