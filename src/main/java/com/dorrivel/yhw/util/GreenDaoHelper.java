/*
 * Lazily builds one greenDAO session over the writable quatelio.db database and shares it through
 * a static field until release clears it.
 */
package com.dorrivel.yhw.util;

import android.database.sqlite.SQLiteDatabase;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.yhw.data.entity.DaoMaster;
import com.dorrivel.yhw.data.entity.DaoSession;

public class GreenDaoHelper {
    private static volatile DaoSession daoSession;
    private static GreenDaoHelper instance;

    private GreenDaoHelper() {
        // DevOpenHelper is greenDAO's development helper, whose upgrade path drops and recreates
        // all tables.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(SimpleApplication.getAppContext() , "quatelio.db");
        SQLiteDatabase database = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public static GreenDaoHelper getInstance() {
        // The outer check skips the lock once the helper exists; the inner check stops two threads
        // that both saw null from each building a helper.
        if (instance == null) {
            synchronized (GreenDaoHelper.class) {
                if (instance == null) {
                    instance = new GreenDaoHelper();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static void clearSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * Clears the session's entity cache and nulls it. instance survives, so the constructor never
     * runs again and getDaoSession returns null from then on.
     */
    public static void release() {
        GreenDaoHelper.clearSession();
    }
}
