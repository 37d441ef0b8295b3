package com.tencent.msdk.stat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.msdk.framework.mlog.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facts about the device, read from the system at each call. Sizes are whole megabytes.
 */
public class DeviceInfo {

    private static final long MB = 1024 * 1024;

    private final Activity activity;

    public DeviceInfo(Activity activity) {
        this.activity = activity;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Total RAM in MB, e.g. "3712".
     */
    public String getRAMInfo() {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return String.valueOf(memoryInfo.totalMem / MB);
    }

    /**
     * Total size of the data partition in MB.
     */
    public String getROMInfo() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return String.valueOf(statFs.getTotalBytes() / MB);
    }

    /**
     * The hardware name, then the supported ABIs, e.g. "qcom:arm64-v8a,armeabi-v7a".
     */
    public String getCpuInfo() {
        return Build.HARDWARE + ":" + TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    /**
     * Width x height in pixels, e.g. "1080x2340".
     */
    public String getResolution() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * "wifi" on Wi-Fi; on a mobile network its APN (e.g. "cmnet"), or the network type name in
     * lower case when there is none; "" when not connected.
     */
    @SuppressWarnings("deprecation")
    public String getApn() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String apn = info.getExtraInfo();
        if (TextUtils.isEmpty(apn)) {
            apn = info.getTypeName();
        }
        return apn == null ? "" : apn.toLowerCase();
    }

    /**
     * All of the above under the keys model, ram, rom, cpu, resolution and apn.
     */
    public JSONObject getAllDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", getModel());
            json.put("ram", getRAMInfo());
            json.put("rom", getROMInfo());
            json.put("cpu", getCpuInfo());
            json.put("resolution", getResolution());
            json.put("apn", getApn());
        } catch (JSONException e) {
            MLog.e(e);
        }
        return json;
    }
}
