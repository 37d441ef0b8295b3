package com.tencent.msdk.lbs;

/**
 * One Wi-Fi access point from the last scan, as LocationService reads it from
 * WifiManager.getScanResults.
 */
public class WifiInfo {
    /** The access point's BSSID. */
    public String mac;
    /** Signal level in dBm. */
    public int rssi;
}
