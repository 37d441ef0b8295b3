package com.tencent.msdk.api;

/**
 * @brief 分组关系链相关信息的回调
 *
 */
public interface WGGroupObserver {
	/**
	 * @brief 回调拉QQ群信息请求结果
	 * 
	 * @param jsonRsp：请求结果Json
	 */
	void OnQueryQQGroupKeyNotify(GroupRet jsonRsp);
	
	/**
	 * @brief 回调查询微信群状态请求结果
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnQueryWXGroupStatusNotify(GroupRet jsonRsp);

	/**
	 * @brief 回调加QQ群请求结果
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnJoinQQGroupNotify(GroupRet jsonRsp);

	/**
	 * @brief 回调绑定QQ群结果
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnBindGroupNotify(GroupRet jsonRsp);

	/**
	 * @brief 回调绑定QQ群已存在
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnBindExistGroupV2Notify(GroupRet jsonRsp);
	
	/**
	 * @brief 回调解除QQ群结果
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnUnbindGroupNotify(GroupRet jsonRsp);
	/**
	 * @brief 回调创建微信群结果通知
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnCreateWXGroupNotify(GroupRet jsonRsp);
	
	/**
	 * @brief 回调加入微信群结果
	 *
	 * @param jsonRsp：请求结果Json
	 */
	void OnJoinWXGroupNotify(GroupRet jsonRsp);
	/**
	 * @brief 回调查询自己加入的群列表
	 *
	 * @param groupRet
	 */
	void OnGetGroupListV2Notify(GroupRet groupRet);

	/**
	 * @brief 回调创建QQ群
	 *
	 * @param groupRet
	 */
	void OnCreateGroupV2Notify(GroupRet groupRet);

	/**
	 * @brief 回调查询群信息
	 *
	 * @param groupRet
	 */
	void OnQueryGroupInfoNotify(GroupRet groupRet);

	/**
	 * @brief 回调查询群信息
	 *
	 * @param groupRet
	 */
	void OnQueryGroupInfoV2Notify(GroupRet groupRet);

	/**
	 * @brief 回调加入群
	 *
	 * @param groupRet
	 */
	void OnJoinGroupV2Notify(GroupRet groupRet);

	/**
	 * @brief 查询Guild信息
	 *
	 * @param groupRet
	 */
	void OnQueryBindGuildV2Notify(GroupRet groupRet);

	/**
	 * @brief 回调提醒会长请求结果
	 *
	 * @param groupRet
	 */
	void OnRemindGuildLeaderV2Notify(GroupRet groupRet);

	/**
	 * @brief 回调获取绑群关系id
	 *
	 * @param groupRet
	 */
	void OnGetGroupCodeV2Notify(GroupRet groupRet);

	/**
	 * @brief 回调解除绑群信息
	 *
	 * @param groupRet
	 */
	void OnUnbindGroupV2Notify(GroupRet groupRet);
}
