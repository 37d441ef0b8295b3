package com.tencent.msdk.lbs;

/**
 * One cell seen by the phone, as LocationService reads it from TelephonyManager.getAllCellInfo.
 * Values the radio does not report stay as Android gives them (CellInfo.UNAVAILABLE).
 */
public class CellIDInfo {
    /** Cell id (the LTE cell identity for LTE cells). */
    public int cellId;
    /** Location area code (the tracking area code for LTE cells). */
    public int locationAreaCode;
    public int mobileCountryCode;
    public int mobileNetworkCode;
    /** Signal strength in dBm. */
    public int rssi;
}
