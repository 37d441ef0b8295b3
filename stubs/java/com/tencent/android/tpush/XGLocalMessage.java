/*
 * Stand-in for the push SDK's XGLocalMessage (not served by any registry): a local notification,
 * with the setters XingeSdk calls.
 */
package com.tencent.android.tpush;

import java.util.HashMap;

/**
 * Each setter only stores its value, and unlike the push SDK's own class this one has no getters,
 * so nothing can read a message back.
 */
public class XGLocalMessage {

    private int type;
    private String title = "";
    private String content = "";
    private String date = "";
    private String hour = "";
    private String min = "";
    private String intent = "";
    private String url = "";
    private String activity = "";
    private int actionType;
    private long builderId;
    private HashMap<String, String> customContent = new HashMap<String, String>();
    private String iconRes = "";
    private int iconType;
    private int lights;
    private String packageDownloadUrl = "";
    private String packageName = "";
    private int ring;
    private String ringRaw = "";
    private String smallIcon = "";
    private int styleId;
    private int vibrate;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAction_type(int actionType) {
        this.actionType = actionType;
    }

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setCustomContent(HashMap<String, String> customContent) {
        this.customContent = customContent;
    }

    public void setIcon_res(String iconRes) {
        this.iconRes = iconRes;
    }

    public void setIcon_type(int iconType) {
        this.iconType = iconType;
    }

    public void setLights(int lights) {
        this.lights = lights;
    }

    public void setPackageDownloadUrl(String packageDownloadUrl) {
        this.packageDownloadUrl = packageDownloadUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRing(int ring) {
        this.ring = ring;
    }

    public void setRing_raw(String ringRaw) {
        this.ringRaw = ringRaw;
    }

    public void setSmall_icon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setStyle_id(int styleId) {
        this.styleId = styleId;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }
}
