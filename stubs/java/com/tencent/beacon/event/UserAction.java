/*
 * Stand-in for the analytics SDK's UserAction (not served by any registry). The analytics service
 * is a server, so this keeps the settings it is given and records the events in memory once
 * initUserAction has run; nothing is sent. getQIMEI gives "" before initUserAction, then the MD5
 * hex of the device's ANDROID_ID. getEvents exists only so tests can read the recorded events.
 */
package com.tencent.beacon.event;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAction {

    /** One event given to onUserAction. */
    public static class Event {
        public final String name;
        public final boolean isOk;
        public final long size;
        public final long elapse;
        public final Map<String, String> params;
        public final boolean isRealTime;

        Event(String name, boolean isOk, long size, long elapse, Map<String, String> params,
                boolean isRealTime) {
            this.name = name;
            this.isOk = isOk;
            this.size = size;
            this.elapse = elapse;
            this.params = params;
            this.isRealTime = isRealTime;
        }
    }

    private static volatile String appKey = "";
    private static volatile boolean logAble = false;
    private static volatile boolean detailLogAble = false;
    private static volatile String appVersion = "";
    private static volatile String channelId = "";
    private static volatile String userId = "";
    private static volatile String qimei = "";
    private static volatile boolean initialised = false;
    private static final List<Event> events = new ArrayList<Event>();

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setLogAble(boolean isLogAble, boolean isDetailLogAble) {
        logAble = isLogAble;
        detailLogAble = isDetailLogAble;
    }

    public static void setAPPVersion(String version) {
        appVersion = version;
    }

    public static void setChannelID(String channel) {
        channelId = channel;
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void initUserAction(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        qimei = md5Hex(androidId == null ? "" : androidId);
        initialised = true;
    }

    /** Records the event and returns true; false before initUserAction. */
    public static boolean onUserAction(String event, boolean isOk, long size, long elapse,
            Map<String, String> params, boolean isRealTime) {
        if (!initialised) {
            return false;
        }
        Map<String, String> copy = params == null ? null : new HashMap<String, String>(params);
        synchronized (events) {
            events.add(new Event(event, isOk, size, elapse, copy, isRealTime));
        }
        return true;
    }

    public static String getQIMEI() {
        return qimei;
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<Event>(events));
        }
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
