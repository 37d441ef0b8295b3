package com.tencent.msdk.notice;

/**
 * A notice as the native core returns it from WGGetNoticeData.
 */
public class NoticeInfo {
}
