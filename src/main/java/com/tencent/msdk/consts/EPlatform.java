package com.tencent.msdk.consts;

/**
 * The login platforms; the native core receives them as val().
 */
public enum EPlatform {
    ePlatform_Weixin(1),
    ePlatform_QQ(2);

    private final int value;

    private EPlatform(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
