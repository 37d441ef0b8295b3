/*
 * Stand-in for the SDK's native core, libMSDKSystem.so (the real one is not available here).
 * It binds every native method of the Java layer and hands each call, with the same arguments,
 * to the Java class com.tencent.msdk.stub.NativeCore (stubs/java), which prints and routes it.
 * Generated in this form from the native declarations; one function per declaration.
 */
#include <jni.h>

#define CORE "com/tencent/msdk/stub/NativeCore"

static jclass core(JNIEnv *e, const char *n, const char *s, jmethodID *m)
{
    jclass c = (*e)->FindClass(e, CORE);
    *m = c ? (*e)->GetStaticMethodID(e, c, n, s) : NULL;
    return c;
}

static void callV(JNIEnv *e, const char *n, const char *s, jvalue *a)
{
    jmethodID m; jclass c = core(e, n, s, &m);
    if (m) (*e)->CallStaticVoidMethodA(e, c, m, a);
}

static jboolean callBoolean(JNIEnv *e, const char *n, const char *s, jvalue *a)
{
    jmethodID m; jclass c = core(e, n, s, &m);
    return m ? (*e)->CallStaticBooleanMethodA(e, c, m, a) : 0;
}

static jint callInt(JNIEnv *e, const char *n, const char *s, jvalue *a)
{
    jmethodID m; jclass c = core(e, n, s, &m);
    return m ? (*e)->CallStaticIntMethodA(e, c, m, a) : 0;
}

static jlong callLong(JNIEnv *e, const char *n, const char *s, jvalue *a)
{
    jmethodID m; jclass c = core(e, n, s, &m);
    return m ? (*e)->CallStaticLongMethodA(e, c, m, a) : 0;
}

static jobject callObject(JNIEnv *e, const char *n, const char *s, jvalue *a)
{
    jmethodID m; jclass c = core(e, n, s, &m);
    return m ? (*e)->CallStaticObjectMethodA(e, c, m, a) : 0;
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_wx_WXSdk_firstLogin(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "WXSdk_firstLogin", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_wx_WXSdk_loginFail(JNIEnv *e, jclass c, jint p0, jstring p1)
{
    jvalue a[3];
    a[0].i = p0;
    a[1].l = p1;
    callV(e, "WXSdk_loginFail", "(ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_wx_WXSdk_platformReqEvent(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "WXSdk_platformReqEvent", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_wx_WXSdk_platformRespEvent(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "WXSdk_platformRespEvent", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_sdkLoginComplete(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "QQSdk_sdkLoginComplete", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_sdkLoginCancel(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "QQSdk_sdkLoginCancel", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_sdkLoginError(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2)
{
    jvalue a[4];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    callV(e, "QQSdk_sdkLoginError", "(ILjava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_ShareCancel(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "QQSdk_ShareCancel", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_ShareComplete(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "QQSdk_ShareComplete", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_ShareError(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "QQSdk_ShareError", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_loginFail(JNIEnv *e, jclass c, jint p0, jstring p1)
{
    jvalue a[3];
    a[0].i = p0;
    a[1].l = p1;
    callV(e, "QQSdk_loginFail", "(ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_qq_QQSdk_platformEvent(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "QQSdk_platformEvent", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_lbs_Lbs_locationSucceed(JNIEnv *e, jclass c, jint p0, jdouble p1, jdouble p2, jstring p3, jstring p4, jstring p5)
{
    jvalue a[7];
    a[0].i = p0;
    a[1].d = p1;
    a[2].d = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    callV(e, "Lbs_locationSucceed", "(IDDLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_lbs_Lbs_locationFail(JNIEnv *e, jclass c, jint p0, jint p1)
{
    jvalue a[3];
    a[0].i = p0;
    a[1].i = p1;
    callV(e, "Lbs_locationFail", "(II)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_myapp_Myapp_onDownloadYYBStateChanged(JNIEnv *e, jclass c, jstring p0, jint p1, jint p2, jstring p3)
{
    jvalue a[5];
    a[0].l = p0;
    a[1].i = p1;
    a[2].i = p2;
    a[3].l = p3;
    callV(e, "Myapp_onDownloadYYBStateChanged", "(Ljava/lang/String;IILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_myapp_Myapp_onDownloadYYBProgressChanged(JNIEnv *e, jclass c, jstring p0, jlong p1, jlong p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].j = p1;
    a[2].j = p2;
    callV(e, "Myapp_onDownloadYYBProgressChanged", "(Ljava/lang/String;JJ)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_myapp_Myapp_onDownloadAppStateChanged(JNIEnv *e, jclass c, jint p0, jint p1, jstring p2)
{
    jvalue a[4];
    a[0].i = p0;
    a[1].i = p1;
    a[2].l = p2;
    callV(e, "Myapp_onDownloadAppStateChanged", "(IILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_myapp_Myapp_onDownloadAppProgressChanged(JNIEnv *e, jclass c, jlong p0, jlong p1)
{
    jvalue a[3];
    a[0].j = p0;
    a[1].j = p1;
    callV(e, "Myapp_onDownloadAppProgressChanged", "(JJ)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_sdkwrapper_myapp_Myapp_onCheckNeedUpdateInfo(JNIEnv *e, jclass c, jlong p0, jstring p1, jlong p2, jint p3, jstring p4, jint p5)
{
    jvalue a[7];
    a[0].j = p0;
    a[1].l = p1;
    a[2].j = p2;
    a[3].i = p3;
    a[4].l = p4;
    a[5].i = p5;
    callV(e, "Myapp_onCheckNeedUpdateInfo", "(JLjava/lang/String;JILjava/lang/String;I)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGTestSpeed(JNIEnv *e, jclass c, jobject p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGTestSpeed", "(Ljava/util/ArrayList;)V", a);
}

JNIEXPORT jlong JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGAddLocalNotification(JNIEnv *e, jclass c, jobject p0)
{
    jvalue a[2];
    a[0].l = p0;
    return callLong(e, "MSDKInterfaceNative_WGAddLocalNotification", "(Lcom/tencent/msdk/api/LocalMessage;)J", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGAddCardToWXCardPackage(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    callV(e, "MSDKInterfaceNative_WGAddCardToWXCardPackage", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGAddGameFriendToQQ(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    callV(e, "MSDKInterfaceNative_WGAddGameFriendToQQ", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGBindQQGroup(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jstring p3)
{
    jvalue a[5];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    callV(e, "MSDKInterfaceNative_WGBindQQGroup", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGBuglyLog(JNIEnv *e, jclass c, jint p0, jstring p1)
{
    jvalue a[3];
    a[0].i = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGBuglyLog", "(ILjava/lang/String;)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGCheckApiSupport(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    return callBoolean(e, "MSDKInterfaceNative_WGCheckApiSupport", "(I)Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGCheckNeedUpdate(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_WGCheckNeedUpdate", "()V", a);
}

JNIEXPORT jint JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGCheckYYBInstalled(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callInt(e, "MSDKInterfaceNative_WGCheckYYBInstalled", "()I", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGCleanLocation(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGCleanLocation", "()Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGClearLocalNotifications(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_WGClearLocalNotifications", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGCreateWXGroup(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    callV(e, "MSDKInterfaceNative_WGCreateWXGroup", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGDeletePushTag(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGDeletePushTag", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGEndGameStatus(JNIEnv *e, jclass c, jstring p0, jint p1, jint p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].i = p1;
    a[2].i = p2;
    callV(e, "MSDKInterfaceNative_WGEndGameStatus", "(Ljava/lang/String;II)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGFeedback(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGFeedback", "(Ljava/lang/String;)V", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetChannelId(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callObject(e, "MSDKInterfaceNative_WGGetChannelId", "()Ljava/lang/String;", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetEncodeUrl(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    return callObject(e, "MSDKInterfaceNative_WGGetEncodeUrl", "(Ljava/lang/String;)Ljava/lang/String;", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetLocationInfo(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGGetLocationInfo", "()Z", a);
}

JNIEXPORT jint JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetLoginRecord(JNIEnv *e, jclass c, jobject p0)
{
    jvalue a[2];
    a[0].l = p0;
    return callInt(e, "MSDKInterfaceNative_WGGetLoginRecord", "(Lcom/tencent/msdk/api/LoginRet;)I", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetNearbyPersonInfo(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_WGGetNearbyPersonInfo", "()V", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetNoticeData(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    return callObject(e, "MSDKInterfaceNative_WGGetNoticeData", "(Ljava/lang/String;)Ljava/util/Vector;", a);
}

JNIEXPORT jint JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetPaytokenValidTime(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callInt(e, "MSDKInterfaceNative_WGGetPaytokenValidTime", "()I", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetPf(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    return callObject(e, "MSDKInterfaceNative_WGGetPf", "(Ljava/lang/String;)Ljava/lang/String;", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetPfKey(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callObject(e, "MSDKInterfaceNative_WGGetPfKey", "()Ljava/lang/String;", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetPlatformAPPVersion(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    return callObject(e, "MSDKInterfaceNative_WGGetPlatformAPPVersion", "(I)Ljava/lang/String;", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetRegisterChannelId(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callObject(e, "MSDKInterfaceNative_WGGetRegisterChannelId", "()Ljava/lang/String;", a);
}

JNIEXPORT jobject JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGGetVersion(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callObject(e, "MSDKInterfaceNative_WGGetVersion", "()Ljava/lang/String;", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGHideScrollNotice(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_WGHideScrollNotice", "()V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGIsPlatformInstalled(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    return callBoolean(e, "MSDKInterfaceNative_WGIsPlatformInstalled", "(I)Z", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGIsPlatformSupportApi(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    return callBoolean(e, "MSDKInterfaceNative_WGIsPlatformSupportApi", "(I)Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGJoinQQGroup(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGJoinQQGroup", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGJoinQQGroupV2(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jstring p3, jstring p4)
{
    jvalue a[6];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    callV(e, "MSDKInterfaceNative_WGJoinQQGroupV2", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGJoinWXGroup(JNIEnv *e, jclass c, jstring p0, jstring p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGJoinWXGroup", "(Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGLogPlatformSDKVersion(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_WGLogPlatformSDKVersion", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGLogin(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    callV(e, "MSDKInterfaceNative_WGLogin", "(I)V", a);
}

JNIEXPORT jint JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGLoginOpt(JNIEnv *e, jclass c, jint p0, jint p1)
{
    jvalue a[3];
    a[0].i = p0;
    a[1].i = p1;
    return callInt(e, "MSDKInterfaceNative_WGLoginOpt", "(II)I", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGLogout(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGLogout", "()Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGOpenFullScreenWebViewWithJson(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGOpenFullScreenWebViewWithJson", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGOpenUrl__Ljava_lang_String_2(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGOpenUrl", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGOpenUrl__Ljava_lang_String_2I(JNIEnv *e, jclass c, jstring p0, jint p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].i = p1;
    callV(e, "MSDKInterfaceNative_WGOpenUrl", "(Ljava/lang/String;I)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGOpenWeiXinDeeplink(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGOpenWeiXinDeeplink", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQQGroupV2(JNIEnv *e, jclass c, jstring p0, jobject p1, jstring p2, jstring p3, jint p4)
{
    jvalue a[6];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].i = p4;
    callV(e, "MSDKInterfaceNative_WGQQGroupV2", "(Ljava/lang/String;Lcom/tencent/msdk/api/GameGuild;Ljava/lang/String;Ljava/lang/String;I)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQrCodeLogin(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    callV(e, "MSDKInterfaceNative_WGQrCodeLogin", "(I)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryQQGameFriendsInfo(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGQueryQQGameFriendsInfo", "()Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryQQGroupInfo(JNIEnv *e, jclass c, jstring p0, jstring p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGQueryQQGroupInfo", "(Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryQQGroupKey(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGQueryQQGroupKey", "(Ljava/lang/String;)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryQQMyInfo(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGQueryQQMyInfo", "()Z", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryWXGameFriendsInfo(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGQueryWXGameFriendsInfo", "()Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryWXGroupInfo(JNIEnv *e, jclass c, jstring p0, jstring p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGQueryWXGroupInfo", "(Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryWXGroupStatus(JNIEnv *e, jclass c, jstring p0, jint p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].i = p1;
    callV(e, "MSDKInterfaceNative_WGQueryWXGroupStatus", "(Ljava/lang/String;I)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGQueryWXMyInfo(JNIEnv *e, jclass c)
{
    jvalue a[1];
    return callBoolean(e, "MSDKInterfaceNative_WGQueryWXMyInfo", "()Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGRealNameAuth(JNIEnv *e, jclass c, jobject p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGRealNameAuth", "(Lcom/tencent/msdk/api/RealNameAuthInfo;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGRefreshWXToken(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_WGRefreshWXToken", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGReportEvent__Ljava_lang_String_2Ljava_lang_String_2Z(JNIEnv *e, jclass c, jstring p0, jstring p1, jboolean p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].l = p1;
    a[2].z = p2;
    callV(e, "MSDKInterfaceNative_WGReportEvent", "(Ljava/lang/String;Ljava/lang/String;Z)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGReportEvent__Ljava_lang_String_2Ljava_util_HashMap_2Z(JNIEnv *e, jclass c, jstring p0, jobject p1, jboolean p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].l = p1;
    a[2].z = p2;
    callV(e, "MSDKInterfaceNative_WGReportEvent", "(Ljava/lang/String;Ljava/util/HashMap;Z)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGReportException(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jobject p4)
{
    jvalue a[6];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    callV(e, "MSDKInterfaceNative_WGReportException", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/HashMap;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGReportPrajna(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGReportPrajna", "(Ljava/lang/String;)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendMessageToWechatGameCenter(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6)
{
    jvalue a[8];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    return callBoolean(e, "MSDKInterfaceNative_WGSendMessageToWechatGameCenter", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQ(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jint p5)
{
    jvalue a[7];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].i = p5;
    callV(e, "MSDKInterfaceNative_WGSendToQQ", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQGameFriend__ILjava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6, jstring p7)
{
    jvalue a[9];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    a[7].l = p7;
    return callBoolean(e, "MSDKInterfaceNative_WGSendToQQGameFriend", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQGameFriend__ILjava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6, jstring p7, jstring p8)
{
    jvalue a[10];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    a[7].l = p7;
    a[8].l = p8;
    return callBoolean(e, "MSDKInterfaceNative_WGSendToQQGameFriend", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQWithArk(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5)
{
    jvalue a[7];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    callV(e, "MSDKInterfaceNative_WGSendToQQWithArk", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQWithMusic(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5)
{
    jvalue a[7];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    callV(e, "MSDKInterfaceNative_WGSendToQQWithMusic", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQWithPhoto__ILjava_lang_String_2(JNIEnv *e, jclass c, jint p0, jstring p1)
{
    jvalue a[3];
    a[0].i = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGSendToQQWithPhoto", "(ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQWithPhoto__ILjava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3)
{
    jvalue a[5];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    callV(e, "MSDKInterfaceNative_WGSendToQQWithPhoto", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQWithRichPhoto(JNIEnv *e, jclass c, jstring p0, jobject p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGSendToQQWithRichPhoto", "(Ljava/lang/String;Ljava/util/ArrayList;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToQQWithVideo(JNIEnv *e, jclass c, jstring p0, jstring p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGSendToQQWithVideo", "(Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWXGameFriend__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5)
{
    jvalue a[7];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    return callBoolean(e, "MSDKInterfaceNative_WGSendToWXGameFriend", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWXGameFriend__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6)
{
    jvalue a[8];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    return callBoolean(e, "MSDKInterfaceNative_WGSendToWXGameFriend", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWXGroup(JNIEnv *e, jclass c, jint p0, jint p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6, jstring p7, jstring p8)
{
    jvalue a[10];
    a[0].i = p0;
    a[1].i = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    a[7].l = p7;
    a[8].l = p8;
    callV(e, "MSDKInterfaceNative_WGSendToWXGroup", "(IILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWXWithMiniApp(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jbyteArray p3, jint p4, jstring p5, jstring p6, jstring p7, jboolean p8, jstring p9, jstring p10)
{
    jvalue a[12];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].i = p4;
    a[5].l = p5;
    a[6].l = p6;
    a[7].l = p7;
    a[8].z = p8;
    a[9].l = p9;
    a[10].l = p10;
    callV(e, "MSDKInterfaceNative_WGSendToWXWithMiniApp", "(ILjava/lang/String;Ljava/lang/String;[BILjava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixin(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jbyteArray p3, jint p4, jstring p5)
{
    jvalue a[7];
    a[0].l = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].i = p4;
    a[5].l = p5;
    callV(e, "MSDKInterfaceNative_WGSendToWeixin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[BILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixinWithMusic(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jbyteArray p6, jint p7, jstring p8, jstring p9)
{
    jvalue a[11];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    a[7].i = p7;
    a[8].l = p8;
    a[9].l = p9;
    callV(e, "MSDKInterfaceNative_WGSendToWeixinWithMusic", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[BILjava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixinWithPhoto__ILjava_lang_String_2_3BI(JNIEnv *e, jclass c, jint p0, jstring p1, jbyteArray p2, jint p3)
{
    jvalue a[5];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].i = p3;
    callV(e, "MSDKInterfaceNative_WGSendToWeixinWithPhoto", "(ILjava/lang/String;[BI)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixinWithPhoto__ILjava_lang_String_2_3BILjava_lang_String_2Ljava_lang_String_2(JNIEnv *e, jclass c, jint p0, jstring p1, jbyteArray p2, jint p3, jstring p4, jstring p5)
{
    jvalue a[7];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].i = p3;
    a[4].l = p4;
    a[5].l = p5;
    callV(e, "MSDKInterfaceNative_WGSendToWeixinWithPhoto", "(ILjava/lang/String;[BILjava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixinWithPhotoPath(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4)
{
    jvalue a[6];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    callV(e, "MSDKInterfaceNative_WGSendToWeixinWithPhotoPath", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixinWithUrl(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jbyteArray p5, jint p6, jstring p7)
{
    jvalue a[9];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].i = p6;
    a[7].l = p7;
    callV(e, "MSDKInterfaceNative_WGSendToWeixinWithUrl", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[BILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSendToWeixinWithVideo(JNIEnv *e, jclass c, jint p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jstring p6, jstring p7, jstring p8)
{
    jvalue a[10];
    a[0].i = p0;
    a[1].l = p1;
    a[2].l = p2;
    a[3].l = p3;
    a[4].l = p4;
    a[5].l = p5;
    a[6].l = p6;
    a[7].l = p7;
    a[8].l = p8;
    callV(e, "MSDKInterfaceNative_WGSendToWeixinWithVideo", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSetPermission(JNIEnv *e, jclass c, jint p0)
{
    jvalue a[2];
    a[0].i = p0;
    callV(e, "MSDKInterfaceNative_WGSetPermission", "(I)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSetPushTag(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGSetPushTag", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGShareToWXGameline(JNIEnv *e, jclass c, jbyteArray p0, jint p1, jstring p2)
{
    jvalue a[4];
    a[0].l = p0;
    a[1].i = p1;
    a[2].l = p2;
    callV(e, "MSDKInterfaceNative_WGShareToWXGameline", "([BILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGShowNotice(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGShowNotice", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGStartGameStatus(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGStartGameStatus", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGStartSaveUpdate(JNIEnv *e, jclass c, jboolean p0)
{
    jvalue a[2];
    a[0].z = p0;
    callV(e, "MSDKInterfaceNative_WGStartSaveUpdate", "(Z)V", a);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGSwitchUser(JNIEnv *e, jclass c, jboolean p0)
{
    jvalue a[2];
    a[0].z = p0;
    return callBoolean(e, "MSDKInterfaceNative_WGSwitchUser", "(Z)Z", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGUnbindQQGroup(JNIEnv *e, jclass c, jstring p0, jstring p1)
{
    jvalue a[3];
    a[0].l = p0;
    a[1].l = p1;
    callV(e, "MSDKInterfaceNative_WGUnbindQQGroup", "(Ljava/lang/String;Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_WGUnbindWeiXinGroup(JNIEnv *e, jclass c, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "MSDKInterfaceNative_WGUnbindWeiXinGroup", "(Ljava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_init(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_init", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_onDestroy(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_onDestroy", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_onResume(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_onResume", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_api_refactor_MSDKInterfaceNative_onStop(JNIEnv *e, jclass c)
{
    jvalue a[1];
    callV(e, "MSDKInterfaceNative_onStop", "()V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_mlog_MLog_LOG_1FALAL(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jint p3, jstring p4)
{
    jvalue a[7];
    a[0].l = (*e)->NewStringUTF(e, "FATAL");
    a[1].l = p0;
    a[2].l = p1;
    a[3].l = p2;
    a[4].i = p3;
    a[5].l = p4;
    callV(e, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_mlog_MLog_LOG_1ERROR(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jint p3, jstring p4)
{
    jvalue a[7];
    a[0].l = (*e)->NewStringUTF(e, "ERROR");
    a[1].l = p0;
    a[2].l = p1;
    a[3].l = p2;
    a[4].i = p3;
    a[5].l = p4;
    callV(e, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_mlog_MLog_LOG_1WARN(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jint p3, jstring p4)
{
    jvalue a[7];
    a[0].l = (*e)->NewStringUTF(e, "WARN");
    a[1].l = p0;
    a[2].l = p1;
    a[3].l = p2;
    a[4].i = p3;
    a[5].l = p4;
    callV(e, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_mlog_MLog_LOG_1INFO(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jint p3, jstring p4)
{
    jvalue a[7];
    a[0].l = (*e)->NewStringUTF(e, "INFO");
    a[1].l = p0;
    a[2].l = p1;
    a[3].l = p2;
    a[4].i = p3;
    a[5].l = p4;
    callV(e, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_mlog_MLog_LOG_1DEBUG(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jint p3, jstring p4)
{
    jvalue a[7];
    a[0].l = (*e)->NewStringUTF(e, "DEBUG");
    a[1].l = p0;
    a[2].l = p1;
    a[3].l = p2;
    a[4].i = p3;
    a[5].l = p4;
    callV(e, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_mlog_MLog_LOG_1VERBOSE(JNIEnv *e, jclass c, jstring p0, jstring p1, jstring p2, jint p3, jstring p4)
{
    jvalue a[7];
    a[0].l = (*e)->NewStringUTF(e, "VERBOSE");
    a[1].l = p0;
    a[2].l = p1;
    a[3].l = p2;
    a[4].i = p3;
    a[5].l = p4;
    callV(e, "log", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", a);
}

JNIEXPORT void JNICALL Java_com_tencent_msdk_framework_msdkview_ViewManager_sendToNative(JNIEnv *e, jobject self, jstring p0)
{
    jvalue a[2];
    a[0].l = p0;
    callV(e, "ViewManager_sendToNative", "(Ljava/lang/String;)V", a);
}
