/*
 * Ties the greenDAO schema together. The constructor registers the three DAO classes, and
 * newSession hands their configs to each DaoSession. The nested helper creates or rebuilds the
 * tables when Android opens the database file. Sessions made by one master share its db and config
 * map.
 */
package com.lm.sdk.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the greenDAO schema: registers the three DAOs and opens sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper. Raising this number makes DevOpenHelper run
     * onUpgrade, which drops every table and so discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    private static void createAllTables(Database db, boolean ifNotExists) {
        DayLastBeanDao.createTable(db, ifNotExists);
        HistoryDataBeanDao.createTable(db, ifNotExists);
        HistoryDataErrorBeanDao.createTable(db, ifNotExists);
    }

    private static void dropAllTables(Database db, boolean ifExists) {
        DayLastBeanDao.dropTable(db, ifExists);
        HistoryDataBeanDao.dropTable(db, ifExists);
        HistoryDataErrorBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a platform SQLiteDatabase in greenDAO's Database interface, so both constructors
        // end in the same registration code.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DayLastBeanDao.class);
        registerDaoClass(HistoryDataBeanDao.class);
        registerDaoClass(HistoryDataErrorBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one entity object per key for the session's lifetime, so repeated
        // loads of the same row return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; a schema version change drops and recreates them.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
