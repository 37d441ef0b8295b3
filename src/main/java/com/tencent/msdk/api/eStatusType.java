package com.tencent.msdk.api;

/**
 * What WGQueryWXGroupStatus asks about a WeChat group: whether it has been created, or whether
 * the user has joined it.
 */
public enum eStatusType {
	ISCREATED(0),
	ISJOINED(1);

	private final int value;

	private eStatusType(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
