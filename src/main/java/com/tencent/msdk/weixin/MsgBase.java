package com.tencent.msdk.weixin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a message sent to a friend's WeChat game centre with
 * WGSendMessageToWechatGameCenter: its type (for example "image" or "link") and the URL it shows
 * or opens. toString gives its JSON, {"type":"...","url":"..."}; the type also travels on its own
 * through getMsgType().
 */
public class MsgBase {
    private final String msgType;
    private final String url;

    public MsgBase(String msgType, String url) {
        this.msgType = msgType;
        this.url = url;
    }

    public String getMsgType() {
        return msgType;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", msgType);
            json.put("url", url);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, neither of which occurs here.
        }
        return json.toString();
    }
}
