/*
 * Maps the integer codes to the two relation-chain result kinds and back through val(); getEnum
 * treats any code other than 1, such as 5, as eRet_QueryMyInfo.
 */
package com.tencent.msdk.api;

/**
 * @brief 拉取关系链结果的返回类型
 * 
 */
public enum eRelationRetType {
	eRet_QueryMyInfo(0),		//!< 自己信息的回调

	eRet_QueryGameFriends(		//!< 拉取游戏好友列表回调
			1);

	int value = 0;

	private eRelationRetType(int value) {
		this.value = value;
	}

	public static eRelationRetType getEnum(int value) {
		switch (value) {
		case 0:
			return eRet_QueryMyInfo;
		case 1:
			return eRet_QueryGameFriends;
		}
		return eRet_QueryMyInfo;
	}

	public int val() {
		return value;
	}
}
