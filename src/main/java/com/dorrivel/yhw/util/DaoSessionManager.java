/*
 * Lazily opens the app's database file and keeps one shared DaoSession. release closes it and
 * clears the singleton, so the next getInstance call opens a fresh one.
 */
package com.dorrivel.yhw.util;

import android.database.sqlite.SQLiteDatabase;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.yhw.data.entity.DaoMaster;
import com.dorrivel.yhw.data.entity.DaoSession;

public class DaoSessionManager {

    private static volatile DaoSession session;
    private static DaoSessionManager instance;

    private DaoSessionManager() {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(
                SimpleApplication.getAppContext(), "quatelio.db").getWritableDatabase();
        session = new DaoMaster(db).newSession();
    }

    public static DaoSessionManager getInstance() {
        if (instance == null) {
            synchronized (DaoSessionManager.class) {
                if (instance == null) {
                    instance = new DaoSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null on an instance obtained before release, since release clears the shared session
     * field.
     */
    public DaoSession getDaoSession() {
        return session;
    }

    private static void closeSession() {
        if (session != null) {
            session.clear();
            session.getDatabase().close();
            session = null;
        }
        // Clearing instance too makes getInstance build a new manager, which reopens the database.
        instance = null;
    }

    public static void release() {
        closeSession();
    }
}
