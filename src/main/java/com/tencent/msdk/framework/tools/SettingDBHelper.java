/*
 * Static wrappers over SettingDBModel for the key/value settings table: each call builds a fresh
 * model, forwards the key and value, logs the outcome and returns it. MSDKMatIdUtil uses get and
 * save to cache its matid.
 */
package com.tencent.msdk.framework.tools;

import com.tencent.msdk.db.SettingDBModel;
import com.tencent.msdk.framework.mlog.MLog;

public class SettingDBHelper
{
	static public String get(String key) {
		SettingDBModel model = new SettingDBModel();
		String value = model.get(key);
		MLog.i("Get " + key + " from SettingTable is " + value);
		return  value;
	}

	static public boolean save(String key, String value) {
		SettingDBModel model = new SettingDBModel();
		boolean ret = model.save(key, value);
		MLog.i("Save (" + key + ", " + value + ") to SettingTable is " + ret);
		return ret;
	}

	static public boolean delete(String key) {
		SettingDBModel model = new SettingDBModel();
		int num = model.delete(key);
		boolean retFlag = true;
		// A model result of -1 means an error and gives false; any other count, including 0 when
		// no row matched, gives true.
		if(num == -1) {
			retFlag = false;
			MLog.e("Delete " + key + " from SettingTable error");
		}
		else {
			MLog.i("Delete " + key + " from SettingTable is " + num);
		}
		return  retFlag;
	}

	static public boolean update(String key, String value) {
		SettingDBModel model = new SettingDBModel();
		boolean ret = model.update(key, value);
		MLog.i("Update (" + key + ", " + value + ") to SettingTable is " + ret);
		return ret;
	}
}
