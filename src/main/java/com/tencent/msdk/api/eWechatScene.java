package com.tencent.msdk.api;

/**
 * WeChat share scenes, with the values of the WeChat SDK's SendMessageToWX.Req scenes: 0 a chat,
 * 1 the timeline (moments).
 */
public enum eWechatScene {
	WechatScene_Session(0),
	WechatScene_Timeline(1);

	private final int value;

	private eWechatScene(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
