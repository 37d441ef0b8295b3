package com.tencent.msdk.weixin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The button under a WeChat game centre message: its label and the URL it opens. toString gives
 * its JSON, {"name":"...","url":"..."}.
 */
public class BtnBase {
    private final String name;
    private final String url;

    public BtnBase(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("url", url);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, neither of which occurs here.
        }
        return json.toString();
    }
}
