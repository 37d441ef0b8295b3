package com.tencent.msdk.api;

/**
 * QQ share scenes, as QQSdk.SendStructMessage reads them: 1 shares to QZone, 2 to a chat.
 */
public enum eQQScene {
	QQScene_QZone(1),
	QQScene_Session(2);

	private final int value;

	private eQQScene(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
