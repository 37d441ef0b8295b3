/*
 * Supplies a matid to a callback: a value cached in the settings table under "matId" is reported
 * at once on the calling thread; otherwise a background thread polls UserAction.getQIMEI() once a
 * second, saves the first non-empty value under "matId" and reports it, or calls onTimeout when
 * the window runs out.
 */
package com.tencent.msdk.framework.tools;

import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.T;

public class MSDKMatIdUtil
{
	/**
	 * Polling window in milliseconds, measured from the start of the worker thread; no new attempt
	 * begins after it passes.
	 */
	private static long sMatIdTimeOut = 10000;
	
	public interface MatIdCallback {
		public void onSuccess(String matid);
		public void onTimeout();
	}
	
	/**
	 * onSuccess runs on the caller's thread when the value is cached, and on the worker thread
	 * otherwise, so callers cannot assume a particular thread.
	 */
	public static void reqMatid( final MatIdCallback callback ) {
		
		String matid = SettingDBHelper.get("matId");
		if(!T.ckIsEmpty(matid)) {
			callback.onSuccess(matid);
		} else {
			new Thread(){
				public void run() {
					long start = System.currentTimeMillis();
					// Poll for the QIMEI once a second until it is available or the timeout elapses
					while( System.currentTimeMillis() < start + sMatIdTimeOut ) {
						try {
							String qimei = UserAction.getQIMEI();
							if( T.ckIsEmpty(qimei) ) {
								sleep(1000);
								continue;
							} else {
								MLog.i("Got reqMatid: " + qimei);
								SettingDBHelper.save("matId", qimei);
								callback.onSuccess(qimei);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch ( Exception e ) {
							e.printStackTrace();
						}
						return;
					}

					MLog.e("reqMatid matid timeout!");
					callback.onTimeout();
				}
			}.start();
		}
	}
	
}
