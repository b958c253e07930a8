/*
 * Opens the greenDAO layer over one SQLite database. The constructor wraps the database and
 * registers CartGoodsDao, newSession hands out DaoSessions that share that configuration, and
 * DevOpenHelper creates or recreates the table at SCHEMA_VERSION.
 */
package com.dorrivel.yhw.data.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the local database's DAOs: the schema (CART_GOODS) and its sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helper passes this version to SQLite as well. Raising it makes onUpgrade drop
     * CART_GOODS, with every stored cart line, and create the table empty.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registration fills daoConfigMap, from which each new session takes its DAOs.
        registerDaoClass(CartGoodsDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With session scope, a row loaded twice within one session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first use; an older schema is dropped and created anew.
     */
    public static class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            CartGoodsDao.createTable(new StandardDatabase(db), false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            CartGoodsDao.dropTable(new StandardDatabase(db), true);
            onCreate(db);
        }
    }
}
