/*
 * getInstance builds one shared Room database in the file lm_sport.db on the first call and
 * returns that same object afterwards. Room generates the DAO implementation.
 */
package com.lm.sdk.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database holding the sport sessions (table SRC_TAB_SPORT).
 */
@Database(entities = {HisSportData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract HisSportDao getHisSportDao();

    public static AppDatabase getInstance(Application application) {
        // Double-checked locking: the second null check inside the lock stops two racing first
        // callers from each building a database, and volatile publishes the finished instance.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(application, AppDatabase.class, "lm_sport.db").build();
                }
            }
        }
        return instance;
    }
}
