package com.tencent.msdk.tools;

/**
 * Small checks shared by the SDK's classes.
 */
public class T {

    /**
     * True for a null or empty string; a string of spaces is not empty.
     */
    public static boolean ckIsEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
