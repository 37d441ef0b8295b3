package com.tencent.msdk.lbs;

import com.tencent.msdk.framework.mlog.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON forms of a cell and a Wi-Fi access point that LbsRefactor puts into JSONArrays: each
 * setter puts its key into the object.
 */
public class LocationInfo {

    public static class Cell extends JSONObject {
        public void setCellid(int cellid) {
            putValue(this, "cellid", cellid);
        }

        public void setLac(int lac) {
            putValue(this, "lac", lac);
        }

        public void setMcc(int mcc) {
            putValue(this, "mcc", mcc);
        }

        public void setMnc(int mnc) {
            putValue(this, "mnc", mnc);
        }

        public void setRssi(int rssi) {
            putValue(this, "rssi", rssi);
        }
    }

    public static class Wifi extends JSONObject {
        public void setMac(String mac) {
            putValue(this, "mac", mac);
        }

        public void setRssi(int rssi) {
            putValue(this, "rssi", rssi);
        }
    }

    private static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            MLog.e(e);
        }
    }
}
