/*
 * Obtains the device location for the Lbs layer, asking for coarse-location permission first when
 * it is missing. getLocationInfo either starts LocationService with a LocationListener bound to
 * the request type, or requests the permission with REQUEST_CODE_BASE plus the type as the code
 * and the type as the extra string. onRequestPermissionResult recovers the type from that extra,
 * calls getLocationInfo again on a grant and shows a toast on refusal. On success the listener
 * gathers coordinates, telephony fields, and cell and Wi-Fi lists and passes them as JSON strings
 * to Lbs.locationSucceed. On failure it maps the locator code to a negative error for
 * Lbs.locationFail.
 */
package com.tencent.msdk.lbs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.permission.PermissionChecker;
import com.tencent.msdk.sdkwrapper.lbs.Lbs;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class LbsRefactor {
	/**
	 * Offset added to the request type so each type gets its own permission request code; type 3,
	 * for example, gives 10101003.
	 */
	private static final int REQUEST_CODE_BASE = 10101000;
	
    /**
     * The type is carried unchanged through the permission round trip and into the listener, so it
     * tags the result that reaches Lbs.
     */
    public static void getLocationInfo(int type)
    {
    	Activity activity = MSDKEnv.getInstance().currentActivity;
    	String permission = Manifest.permission.ACCESS_COARSE_LOCATION;
    	boolean hasPermission = PermissionChecker.checkPermission(activity, permission);
    	MLog.i("hasPermission="+hasPermission);
    	if(hasPermission){
        	// LocationService is initialised with the current activity before its singleton is
        	// used to start locating.
        	LocationService.Init(activity);
            LocationService.getInstance().startLocating(new LocationListener(type));
    	}else{
    		// The request type is encoded in both the request code and the extra string
    		PermissionChecker.requestPermissions(activity, permission, REQUEST_CODE_BASE+type, ""+type);
    	}
    }
    
	/**
	 * A non-numeric extra is caught and logged. A code that does not equal REQUEST_CODE_BASE plus
	 * the parsed type is ignored: extra "3" with code 10101003 matches, but code 10101004 does
	 * not.
	 */
	public static void onRequestPermissionResult(int requestCode, String extra, String[] permissions, int[] grantResults){
		MLog.i("onRequestPermissionResult:requestCode="+requestCode+" extra="+extra);
		try{
    		int type = Integer.parseInt(extra);
    		if(requestCode == (REQUEST_CODE_BASE+type)){
    			// Only the first grant result is checked, matching the single permission
    			// requested; a dismissed dialog gives none and counts as refused.
    			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
    				// Re-entering getLocationInfo checks the permission again, which is now held,
    				// so locating starts.
    				LbsRefactor.getLocationInfo(type);
    			}else{
    				Activity activity = MSDKEnv.getInstance().currentActivity;
    				Toast.makeText(activity, getLbsTips(activity), Toast.LENGTH_SHORT).show();  
    			}
    		}
   		}catch(NumberFormatException e){
    		MLog.i("onRequestPermissionResult NumberFormatException");
    		MLog.e(e);
    	}
	 }
	
    /**
     * Looks up the string resource msdk_open_lbs_tips by name in the host package; when the
     * context is null or the text is empty, the built-in fallback text is used.
     */
    private static String getLbsTips(Context context){
    	String tips = null;
    	if(context != null){
    		Resources resources = context.getResources();
    		int resId = resources.getIdentifier("msdk_open_lbs_tips", "string", context.getPackageName());
    		tips = resources.getString(resId);
    	}else{
    		MLog.w("context is null");
    	}
    	if(TextUtils.isEmpty(tips)){
    		tips = "请在设置中开启位置权限";
    	}
    	return tips;
    }
	
    static class LocationListener implements LocationService.LocatorListener
    {
    	private int reqType = -1;
    	
    	public LocationListener(int req) {
    		reqType = req;
		}
    	
        @Override
        public void onSuccess(int resultCode)
        {
        	MLog.i("Get phone location success, resultCode:" + resultCode);
        	
        	// Coordinates are read from the singleton only after it has reported success.
        	double latitude = LocationService.getInstance().getLatitude();
        	double longitude = LocationService.getInstance().getLongitude();

        	JSONObject jsonDevice = new JSONObject();
            TelephonyManager phoneMgr = (TelephonyManager) MSDKEnv.getInstance().currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                jsonDevice.put("imei", phoneMgr.getDeviceId());
                jsonDevice.put("imsi", phoneMgr.getSubscriberId());
                jsonDevice.put("phonenum", phoneMgr.getLine1Number());
                jsonDevice.put("qq", 10000);
            } catch ( Exception e) {
            	e.printStackTrace();
            }

        	JSONArray jsonCellInfo = new JSONArray();
            Vector<CellIDInfo> cellInfoList = LocationService.getInstance().getCellInfoList();
            // Vector methods lock the vector itself, so holding that lock keeps other threads from
            // adding or removing entries during the loop.
            synchronized (cellInfoList) {
                for (CellIDInfo cell : cellInfoList)
                {
                    LocationInfo.Cell singleCell = new LocationInfo.Cell();
                    singleCell.setCellid(cell.cellId);
                    singleCell.setLac(cell.locationAreaCode);
                    singleCell.setMcc(cell.mobileCountryCode);
                    singleCell.setMnc(cell.mobileNetworkCode);
                    singleCell.setRssi(cell.rssi);

                    jsonCellInfo.put(singleCell);
                }
            }
        	
            JSONArray jsonWifiInfo = new JSONArray();
            Vector<WifiInfo> wifiInfoList = LocationService.getInstance().getWifiInfoList();
            synchronized (wifiInfoList) {
                for (WifiInfo wifi : wifiInfoList)
                {
                    LocationInfo.Wifi singleAP = new LocationInfo.Wifi();
                    singleAP.setMac(wifi.mac);
                    singleAP.setRssi(wifi.rssi);

                    jsonWifiInfo.put(singleAP);
                }
            }
            
            // Every part is sent as a JSON string; an empty cell or Wi-Fi list becomes an empty
            // array rather than being left out.
            Lbs.locationSucceed(reqType, latitude, longitude, jsonDevice.toString(), jsonCellInfo.toString(), jsonWifiInfo.toString());
        }

        @Override
        public void onFail(int errorCode)
        {
        	MLog.i("Get phone location success, errorCode:" + errorCode);
        	// Map locator error codes to the flags expected by Lbs
        	int err = 0;
        	if( errorCode == 0 ) {
        		err = -4;
        	} else if( errorCode == 1 ) {
        		err = -5;
        	} else if( errorCode == 2 ) {
        		err = -6;
        	}
        	Lbs.locationFail(reqType, err);
        }

    }
    
}
