package com.tencent.msdk;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.refactor.MSDKInterfaceImpl;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.stub.NativeCore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts a game activity and initialises the SDK the way a game does, then clears what reached the
 * native core so that each test sees only its own calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected Activity game;
    protected MSDKInterfaceImpl msdk;
    protected MsdkBaseInfo info;

    @Before
    public void initialiseSdk() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        info = new MsdkBaseInfo();
        info.qqAppId = "1000001";
        info.wxAppId = "wx0000000000000001";
        info.msdkKey = "key";
        info.offerId = "1000001";
        msdk = new MSDKInterfaceImpl();
        msdk.Initialized(game, info);
        NativeCore.lines.clear();
    }

    /** The lines that reached the native core since the test began, one call or log line each. */
    protected static List<String> nativeLines() {
        synchronized (NativeCore.lines) {
            return new ArrayList<String>(NativeCore.lines);
        }
    }

    /** The first native call line starting with "NATIVE " + call, or null. */
    protected static String reached(String call) {
        for (String line : nativeLines()) {
            if (line.startsWith("NATIVE " + call)) {
                return line;
            }
        }
        return null;
    }

    /** Whether any line (log or call) contains the text. */
    protected static boolean printed(String text) {
        for (String line : nativeLines()) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a WeChat API in MSDKEnv that keeps the requests it is sent. */
    protected static FakeWXAPI fakeWeChat() {
        FakeWXAPI api = new FakeWXAPI();
        MSDKEnv.getInstance().wxApi = api;
        return api;
    }

    /** A WeChat API that keeps each request; installed, support level and send result are set by the test. */
    public static class FakeWXAPI implements IWXAPI {
        public final List<BaseReq> requests = new ArrayList<BaseReq>();
        public boolean installed = true;
        public int supportApi = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        public boolean sendResult = true;

        public boolean registerApp(String appId) { return true; }
        public boolean registerApp(String appId, long flags) { return true; }
        public void unregisterApp() { }
        public boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler) { return false; }
        public boolean isWXAppInstalled() { return installed; }
        public int getWXAppSupportAPI() { return supportApi; }
        public boolean openWXApp() { return installed; }
        public boolean sendReq(BaseReq req) { requests.add(req); return sendResult; }
        public boolean sendResp(BaseResp resp) { return false; }
        public void detach() { }
        public void setLogImpl(ILog log) { }

        public BaseReq last() { return requests.isEmpty() ? null : requests.get(requests.size() - 1); }
    }
}
