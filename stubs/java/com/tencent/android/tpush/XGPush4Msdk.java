/*
 * Stand-in for the push SDK's XGPush4Msdk (not served by any registry). The push service is a
 * server, so this keeps its state in memory and never opens a connection: the debug server, the
 * app id and key, the registration token, the tags and the local notifications by id.
 * registerPush answers its callback at once. The static getters at the end exist only so tests
 * can read that state.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class XGPush4Msdk {

    private static String debugHost;
    private static int debugPort;
    private static long qqAppId;
    private static String qqAppKey = "";
    private static String token = "";
    private static final Set<String> tags = new LinkedHashSet<String>();
    private static final Map<Long, XGLocalMessage> localNotifications =
            new LinkedHashMap<Long, XGLocalMessage>();
    private static long lastNotificationId = 0;

    public static synchronized void setDebugServerInfo(Context context, String host, int port) {
        debugHost = host;
        debugPort = port;
    }

    public static synchronized void setQQAppId(Context context, long appId) {
        qqAppId = appId;
    }

    public static synchronized void setQQAppKey(Context context, String appKey) {
        qqAppKey = appKey;
    }

    /**
     * Succeeds once a non-zero app id is set, with a token that is the MD5 hex of
     * "appId:account" (a null account counts as ""); fails with -1 otherwise.
     */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String newToken = null;
        synchronized (XGPush4Msdk.class) {
            if (qqAppId != 0) {
                token = md5Hex(qqAppId + ":" + (account == null ? "" : account));
                newToken = token;
            }
        }
        if (callback == null) {
            return;
        }
        if (newToken != null) {
            callback.onSuccess(newToken, 0);
        } else {
            callback.onFail(account, -1, "qq app id is not set");
        }
    }

    /** Forgets the registration token. */
    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        synchronized (XGPush4Msdk.class) {
            token = "";
        }
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static synchronized void setTag(Context context, String tag) {
        tags.add(tag);
    }

    public static synchronized void deleteTag(Context context, String tag) {
        tags.remove(tag);
    }

    /** Keeps the message and returns its id: 1, 2, 3 and so on. */
    public static synchronized long addLocalNotification(Context context, XGLocalMessage msg) {
        lastNotificationId++;
        localNotifications.put(lastNotificationId, msg);
        return lastNotificationId;
    }

    static synchronized void clearLocalNotifications() {
        localNotifications.clear();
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

    /** "host:port" as last set, or null while the host is null. */
    public static synchronized String getDebugServer() {
        return debugHost == null ? null : debugHost + ":" + debugPort;
    }

    /** The token of the last successful registerPush, "" before it or after unregisterPush. */
    public static synchronized String getToken() {
        return token;
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
    }

    public static synchronized Map<Long, XGLocalMessage> getLocalNotifications() {
        return Collections.unmodifiableMap(new LinkedHashMap<Long, XGLocalMessage>(localNotifications));
    }
}
