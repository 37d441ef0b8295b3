package com.tencent.unifymsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tencent.unifymsdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "c11so";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.1";
}
