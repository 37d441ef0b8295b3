package com.tencent.msdk.qq;

/**
 * The QQ client features WGCheckApiSupport asks about: those that need a minimum QQ version
 * (binding a QQ group needs 5.1, joining one 4.7; see GroupSdk).
 */
public enum ApiName {
    eApiName_WGBindQQGroup(0),
    eApiName_WGJoinQQGroup(1);

    private final int value;

    private ApiName(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
