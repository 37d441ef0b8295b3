package com.tencent.msdk.api;

/**
 * The kind of script exception a game reports with WGReportException: the script languages of a
 * Cocos game (see CocosAdapter), JavaScript or Lua.
 */
public enum eExceptionType {
	eExceptionType_JS(0),
	eExceptionType_Lua(1);

	private final int value;

	private eExceptionType(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
