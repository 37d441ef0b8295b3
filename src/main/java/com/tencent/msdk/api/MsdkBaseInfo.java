package com.tencent.msdk.api;

/**
 * The game's identity, handed to Initialized. Strings default to "", and appVersionCode to -1 so
 * that MSDKEnv falls back to the installed package's version.
 */
public class MsdkBaseInfo {
	public String qqAppId = "";
	public String wxAppId = "";
	public String msdkKey = "";
	public String offerId = "";
	public String appVersionName = "";
	public int appVersionCode = -1;
}
