package com.tencent.msdk.lbs;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.tencent.msdk.framework.mlog.MLog;

import java.util.List;
import java.util.Vector;

/**
 * Reads the phone's position, the cells it sees and the Wi-Fi access points of the last scan from
 * Android's location, telephony and Wi-Fi services. startLocating runs at once on the caller's
 * thread and answers its listener before it returns.
 */
public class LocationService {

    /**
     * onSuccess gets 0. onFail gets 0 when there is no location service, 1 when no provider has a
     * last known location, 2 when reading the location threw (e.g. SecurityException without the
     * permission).
     */
    public interface LocatorListener {
        void onSuccess(int resultCode);

        void onFail(int errorCode);
    }

    private static final String[] PROVIDERS = {
            LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
    };

    private static LocationService instance = null;

    private Context context;
    private double latitude;
    private double longitude;
    /** Kept as the same objects and refilled under their lock, as LbsRefactor locks them to read. */
    private final Vector<CellIDInfo> cellInfoList = new Vector<CellIDInfo>();
    private final Vector<WifiInfo> wifiInfoList = new Vector<WifiInfo>();

    private LocationService() {
    }

    public static synchronized void Init(Context context) {
        if (instance == null) {
            instance = new LocationService();
        }
        instance.context = context.getApplicationContext();
    }

    /** Null until Init has run. */
    public static synchronized LocationService getInstance() {
        return instance;
    }

    /**
     * Takes the newest last known location of the network, GPS and passive providers, then reads
     * the cells and Wi-Fi access points. A failure to read cells or Wi-Fi leaves that list empty
     * and does not fail the locating.
     */
    public void startLocating(LocatorListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            MLog.w("no location service");
            listener.onFail(0);
            return;
        }
        Location best = null;
        try {
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (Exception e) {
            MLog.e(e);
            listener.onFail(2);
            return;
        }
        if (best == null) {
            MLog.w("no last known location");
            listener.onFail(1);
            return;
        }
        latitude = best.getLatitude();
        longitude = best.getLongitude();
        readCells();
        readWifi();
        listener.onSuccess(0);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Vector<CellIDInfo> getCellInfoList() {
        return cellInfoList;
    }

    public Vector<WifiInfo> getWifiInfoList() {
        return wifiInfoList;
    }

    /** GSM, WCDMA and LTE cells; other radio types are left out. */
    private void readCells() {
        synchronized (cellInfoList) {
            cellInfoList.clear();
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                List<CellInfo> cells = telephonyManager == null ? null : telephonyManager.getAllCellInfo();
                if (cells == null) {
                    return;
                }
                for (CellInfo cell : cells) {
                    CellIDInfo info = new CellIDInfo();
                    if (cell instanceof CellInfoGsm) {
                        CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                        info.cellId = id.getCid();
                        info.locationAreaCode = id.getLac();
                        info.mobileCountryCode = id.getMcc();
                        info.mobileNetworkCode = id.getMnc();
                        info.rssi = ((CellInfoGsm) cell).getCellSignalStrength().getDbm();
                    } else if (cell instanceof CellInfoWcdma) {
                        CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
                        info.cellId = id.getCid();
                        info.locationAreaCode = id.getLac();
                        info.mobileCountryCode = id.getMcc();
                        info.mobileNetworkCode = id.getMnc();
                        info.rssi = ((CellInfoWcdma) cell).getCellSignalStrength().getDbm();
                    } else if (cell instanceof CellInfoLte) {
                        CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                        info.cellId = id.getCi();
                        info.locationAreaCode = id.getTac();
                        info.mobileCountryCode = id.getMcc();
                        info.mobileNetworkCode = id.getMnc();
                        info.rssi = ((CellInfoLte) cell).getCellSignalStrength().getDbm();
                    } else {
                        continue;
                    }
                    cellInfoList.add(info);
                }
            } catch (Exception e) {
                MLog.w(e);
            }
        }
    }

    private void readWifi() {
        synchronized (wifiInfoList) {
            wifiInfoList.clear();
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
                if (results == null) {
                    return;
                }
                for (ScanResult result : results) {
                    WifiInfo info = new WifiInfo();
                    info.mac = result.BSSID;
                    info.rssi = result.level;
                    wifiInfoList.add(info);
                }
            } catch (Exception e) {
                MLog.w(e);
            }
        }
    }
}
