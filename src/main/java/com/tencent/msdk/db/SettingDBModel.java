package com.tencent.msdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;

/**
 * A key/value table in the SDK's SQLite database, on MSDKEnv's application context. Each call
 * opens the database and closes it again. A failure, such as no application context yet, is
 * logged and gives "", false or -1.
 */
public class SettingDBModel {

    private static final String DB_NAME = "msdk_setting.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "setting";
    private static final String COL_KEY = "key";
    private static final String COL_VALUE = "value";

    private static class DBHelper extends SQLiteOpenHelper {
        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COL_KEY + " TEXT PRIMARY KEY, "
                    + COL_VALUE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * The value stored under key; "" when there is none.
     */
    public String get(String key) {
        DBHelper helper = null;
        Cursor cursor = null;
        try {
            helper = new DBHelper(MSDKEnv.getInstance().application);
            cursor = helper.getReadableDatabase().query(TABLE, new String[] {COL_VALUE},
                    COL_KEY + " = ?", new String[] {key}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            MLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return "";
    }

    /**
     * Stores value under key, replacing any value it had. True when the row was written.
     */
    public boolean save(String key, String value) {
        DBHelper helper = null;
        try {
            helper = new DBHelper(MSDKEnv.getInstance().application);
            ContentValues values = new ContentValues();
            values.put(COL_KEY, key);
            values.put(COL_VALUE, value);
            return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            MLog.e(e);
            return false;
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * Changes the value of a key that is already stored. False when there is no such key.
     */
    public boolean update(String key, String value) {
        DBHelper helper = null;
        try {
            helper = new DBHelper(MSDKEnv.getInstance().application);
            ContentValues values = new ContentValues();
            values.put(COL_VALUE, value);
            return helper.getWritableDatabase().update(TABLE, values, COL_KEY + " = ?",
                    new String[] {key}) > 0;
        } catch (Exception e) {
            MLog.e(e);
            return false;
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * The number of rows deleted (0 when the key is not stored); -1 on error.
     */
    public int delete(String key) {
        DBHelper helper = null;
        try {
            helper = new DBHelper(MSDKEnv.getInstance().application);
            return helper.getWritableDatabase().delete(TABLE, COL_KEY + " = ?", new String[] {key});
        } catch (Exception e) {
            MLog.e(e);
            return -1;
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
    }
}
