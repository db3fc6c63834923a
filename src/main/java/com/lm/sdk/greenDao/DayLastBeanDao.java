/*
 * Maps DayLastBean objects to the DAY_LAST_BEAN table for greenDAO. Four things must stay in the
 * same order: the Properties ordinals, the columns in createTable, the statement bind indexes
 * (ordinal + 1) and the cursor offsets (offset + ordinal). bindValues writes an entity into an
 * insert or update statement, readEntity builds or refills an entity from a cursor row, and
 * updateKeyAfterInsert stores the generated row id back on the entity. Changing a column means
 * changing all four places together.
 */
package com.lm.sdk.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lm.sdk.model.DayLastBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DayLastBeanDao extends AbstractDao<DayLastBean, Long> {

    public static final String TABLENAME = "DAY_LAST_BEAN";

    /**
     * Properties of entity DayLastBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a nullable Long stored in the _id column, so a new entity with a null id gets
         * a row id from SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        /**
         * The int properties are primitives, so their columns are NOT NULL and are always bound
         * and read without null checks.
         */
        public final static Property StepCount = new Property(3, int.class, "stepCount", false, "STEP_COUNT");
        public final static Property LowHeartRate = new Property(4, int.class, "lowHeartRate", false, "LOW_HEART_RATE");
        public final static Property HighHeartRate = new Property(5, int.class, "highHeartRate", false, "HIGH_HEART_RATE");
        public final static Property LowBloodOxygen = new Property(6, int.class, "lowBloodOxygen", false, "LOW_BLOOD_OXYGEN");
        public final static Property HighBloodOxygen = new Property(7, int.class, "highBloodOxygen", false, "HIGH_BLOOD_OXYGEN");
    }


    public DayLastBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DayLastBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does not
        // fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_LAST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"STEP_COUNT\" INTEGER NOT NULL ," + // 3: stepCount
                "\"LOW_HEART_RATE\" INTEGER NOT NULL ," + // 4: lowHeartRate
                "\"HIGH_HEART_RATE\" INTEGER NOT NULL ," + // 5: highHeartRate
                "\"LOW_BLOOD_OXYGEN\" INTEGER NOT NULL ," + // 6: lowBloodOxygen
                "\"HIGH_BLOOD_OXYGEN\" INTEGER NOT NULL );"); // 7: highBloodOxygen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_LAST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayLastBean entity) {
        // Clearing first matters because null fields are skipped below; without it, a value from
        // the previous entity bound to this reused statement would stay in that slot instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and is stored as NULL, so SQLite assigns a new row id to the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        // Bind indexes are ordinal + 1; for example, StepCount has ordinal 3 and binds at index 4.
        stmt.bindLong(4, entity.getStepCount());
        stmt.bindLong(5, entity.getLowHeartRate());
        stmt.bindLong(6, entity.getHighHeartRate());
        stmt.bindLong(7, entity.getLowBloodOxygen());
        stmt.bindLong(8, entity.getHighBloodOxygen());
    }

    /**
     * Same binding as the DatabaseStatement version, but for Android's SQLiteStatement; keep the
     * two methods identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DayLastBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getStepCount());
        stmt.bindLong(5, entity.getLowHeartRate());
        stmt.bindLong(6, entity.getHighHeartRate());
        stmt.bindLong(7, entity.getLowBloodOxygen());
        stmt.bindLong(8, entity.getHighBloodOxygen());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor row; the key
        // is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DayLastBean readEntity(Cursor cursor, int offset) {
        // Only the id, mac and date columns can be NULL, so only they are checked with isNull; the
        // NOT NULL int columns are read directly.
        DayLastBean entity = new DayLastBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // stepCount
            cursor.getInt(offset + 4), // lowHeartRate
            cursor.getInt(offset + 5), // highHeartRate
            cursor.getInt(offset + 6), // lowBloodOxygen
            cursor.getInt(offset + 7) // highBloodOxygen
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayLastBean entity, int offset) {
        // Refills an existing instance in place with the same column layout, instead of creating a
        // new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStepCount(cursor.getInt(offset + 3));
        entity.setLowHeartRate(cursor.getInt(offset + 4));
        entity.setHighHeartRate(cursor.getInt(offset + 5));
        entity.setLowBloodOxygen(cursor.getInt(offset + 6));
        entity.setHighBloodOxygen(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DayLastBean entity, long rowId) {
        // Copies the generated row id onto the entity so later updates or deletes by key find the
        // row. For example, inserting an entity with a null id that gets rowId 5 leaves getId()
        // returning 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayLastBean entity) {
        // getKey returns null for a null entity, but hasKey calls getId directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayLastBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
