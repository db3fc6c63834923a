/*
 * Maps HistoryDataErrorBean objects to rows of the HISTORY_DATA_ERROR_BEAN table for greenDAO's
 * AbstractDao, using the same scheme as HistoryDataBeanDao: one fixed column order shared by the
 * Properties ordinals, createTable, the 1-based bind positions and the cursor offsets. Its columns
 * differ from that table: a MEASUREMENT_MARKER column at ordinal 13 shifts reserve and rrCount one
 * place later, RESPIRATORY_RATE is nullable TEXT, and there are no RR_BYTES, blood pressure or
 * BLOOD_SUGER columns. Inserts bind the entity and copy the assigned row id back; loads construct
 * or refill entities from cursor rows. Only id, mac and respiratoryRate may be null.
 */
package com.lm.sdk.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lm.sdk.mode.HistoryDataErrorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryDataErrorBeanDao extends AbstractDao<HistoryDataErrorBean, Long> {

    /**
     * Table name; createTable and dropTable repeat it as a literal, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "HISTORY_DATA_ERROR_BEAN";

    /**
     * Properties of entity HistoryDataErrorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 16 and double as cursor positions relative to offset; Id, mapped
         * to _id, is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property TotalNumber = new Property(2, long.class, "totalNumber", false, "TOTAL_NUMBER");
        public final static Property IndexNumber = new Property(3, long.class, "indexNumber", false, "INDEX_NUMBER");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property StepCount = new Property(5, int.class, "stepCount", false, "STEP_COUNT");
        public final static Property HeartRate = new Property(6, int.class, "heartRate", false, "HEART_RATE");
        public final static Property BloodOxygen = new Property(7, int.class, "bloodOxygen", false, "BLOOD_OXYGEN");
        public final static Property HeartRateVariability = new Property(8, int.class, "heartRateVariability", false, "HEART_RATE_VARIABILITY");
        public final static Property StressIndex = new Property(9, int.class, "stressIndex", false, "STRESS_INDEX");
        public final static Property Temperature = new Property(10, int.class, "temperature", false, "TEMPERATURE");
        public final static Property ExerciseIntensity = new Property(11, int.class, "exerciseIntensity", false, "EXERCISE_INTENSITY");
        public final static Property SleepType = new Property(12, int.class, "sleepType", false, "SLEEP_TYPE");
        /**
         * measurementMarker takes ordinal 13, so Reserve and RrCount sit one position later here
         * than in HistoryDataBeanDao (14 and 15 instead of 13 and 14).
         */
        public final static Property MeasurementMarker = new Property(13, int.class, "measurementMarker", false, "MEASUREMENT_MARKER");
        public final static Property Reserve = new Property(14, int.class, "reserve", false, "RESERVE");
        public final static Property RrCount = new Property(15, int.class, "rrCount", false, "RR_COUNT");
        /**
         * RespiratoryRate is stored as a String, not a number, and is the only nullable column
         * after mac.
         */
        public final static Property RespiratoryRate = new Property(16, String.class, "respiratoryRate", false, "RESPIRATORY_RATE");
    }


    /**
     * Both constructors pass the config to AbstractDao; the second also ties the DAO to a
     * DaoSession.
     */
    public HistoryDataErrorBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryDataErrorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is included only when ifNotExists is true; without it, a second call fails
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so an insert with a NULL id is given a new
        // one; MAC and RESPIRATORY_RATE are the nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DATA_ERROR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"TOTAL_NUMBER\" INTEGER NOT NULL ," + // 2: totalNumber
                "\"INDEX_NUMBER\" INTEGER NOT NULL ," + // 3: indexNumber
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"STEP_COUNT\" INTEGER NOT NULL ," + // 5: stepCount
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 6: heartRate
                "\"BLOOD_OXYGEN\" INTEGER NOT NULL ," + // 7: bloodOxygen
                "\"HEART_RATE_VARIABILITY\" INTEGER NOT NULL ," + // 8: heartRateVariability
                "\"STRESS_INDEX\" INTEGER NOT NULL ," + // 9: stressIndex
                "\"TEMPERATURE\" INTEGER NOT NULL ," + // 10: temperature
                "\"EXERCISE_INTENSITY\" INTEGER NOT NULL ," + // 11: exerciseIntensity
                "\"SLEEP_TYPE\" INTEGER NOT NULL ," + // 12: sleepType
                "\"MEASUREMENT_MARKER\" INTEGER NOT NULL ," + // 13: measurementMarker
                "\"RESERVE\" INTEGER NOT NULL ," + // 14: reserve
                "\"RR_COUNT\" INTEGER NOT NULL ," + // 15: rrCount
                "\"RESPIRATORY_RATE\" TEXT);"); // 16: respiratoryRate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DATA_ERROR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDataErrorBean entity) {
        // Clearing first matters because id, mac and respiratoryRate are bound only when non-null;
        // a reused statement would otherwise carry the last entity's values into those parameters.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound inserts NULL into _id, so SQLite chooses the key and
        // updateKeyAfterInsert stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        stmt.bindLong(3, entity.getTotalNumber());
        stmt.bindLong(4, entity.getIndexNumber());
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getStepCount());
        stmt.bindLong(7, entity.getHeartRate());
        stmt.bindLong(8, entity.getBloodOxygen());
        stmt.bindLong(9, entity.getHeartRateVariability());
        stmt.bindLong(10, entity.getStressIndex());
        stmt.bindLong(11, entity.getTemperature());
        stmt.bindLong(12, entity.getExerciseIntensity());
        stmt.bindLong(13, entity.getSleepType());
        // Bind index is ordinal + 1: measurementMarker, ordinal 13, binds at 14, which pushes
        // reserve to 15 and rrCount to 16.
        stmt.bindLong(14, entity.getMeasurementMarker());
        stmt.bindLong(15, entity.getReserve());
        stmt.bindLong(16, entity.getRrCount());

        String respiratoryRate = entity.getRespiratoryRate();
        // A null respiratoryRate leaves parameter 17 NULL, which readEntity maps back to null.
        if (respiratoryRate != null) {
            stmt.bindString(17, respiratoryRate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDataErrorBean entity) {
        // Duplicate of the DatabaseStatement overload for SQLiteStatement; any change to columns
        // or positions must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        stmt.bindLong(3, entity.getTotalNumber());
        stmt.bindLong(4, entity.getIndexNumber());
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getStepCount());
        stmt.bindLong(7, entity.getHeartRate());
        stmt.bindLong(8, entity.getBloodOxygen());
        stmt.bindLong(9, entity.getHeartRateVariability());
        stmt.bindLong(10, entity.getStressIndex());
        stmt.bindLong(11, entity.getTemperature());
        stmt.bindLong(12, entity.getExerciseIntensity());
        stmt.bindLong(13, entity.getSleepType());
        stmt.bindLong(14, entity.getMeasurementMarker());
        stmt.bindLong(15, entity.getReserve());
        stmt.bindLong(16, entity.getRrCount());

        String respiratoryRate = entity.getRespiratoryRate();
        if (respiratoryRate != null) {
            stmt.bindString(17, respiratoryRate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0; a NULL _id yields a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HistoryDataErrorBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order exactly; with offset 0, for example,
        // column 13 feeds measurementMarker and column 16 feeds respiratoryRate. NOT NULL columns
        // are read directly, without isNull checks.
        HistoryDataErrorBean entity = new HistoryDataErrorBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
                cursor.getLong(offset + 2), // totalNumber
                cursor.getLong(offset + 3), // indexNumber
                cursor.getLong(offset + 4), // time
                cursor.getInt(offset + 5), // stepCount
                cursor.getInt(offset + 6), // heartRate
                cursor.getInt(offset + 7), // bloodOxygen
                cursor.getInt(offset + 8), // heartRateVariability
                cursor.getInt(offset + 9), // stressIndex
                cursor.getInt(offset + 10), // temperature
                cursor.getInt(offset + 11), // exerciseIntensity
                cursor.getInt(offset + 12), // sleepType
                cursor.getInt(offset + 13), // measurementMarker
                cursor.getInt(offset + 14), // reserve
                cursor.getInt(offset + 15), // rrCount
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // respiratoryRate
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HistoryDataErrorBean entity, int offset) {
        // Overwrites every field of the given entity, id included, from the same columns the other
        // readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalNumber(cursor.getLong(offset + 2));
        entity.setIndexNumber(cursor.getLong(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setStepCount(cursor.getInt(offset + 5));
        entity.setHeartRate(cursor.getInt(offset + 6));
        entity.setBloodOxygen(cursor.getInt(offset + 7));
        entity.setHeartRateVariability(cursor.getInt(offset + 8));
        entity.setStressIndex(cursor.getInt(offset + 9));
        entity.setTemperature(cursor.getInt(offset + 10));
        entity.setExerciseIntensity(cursor.getInt(offset + 11));
        entity.setSleepType(cursor.getInt(offset + 12));
        entity.setMeasurementMarker(cursor.getInt(offset + 13));
        entity.setReserve(cursor.getInt(offset + 14));
        entity.setRrCount(cursor.getInt(offset + 15));
        entity.setRespiratoryRate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryDataErrorBean entity, long rowId) {
        // Stores SQLite's row id on the entity and returns it as the key, so the entity can be
        // updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryDataErrorBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryDataErrorBean entity) {
        // Unlike getKey this dereferences entity, so the caller must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to update existing rows of this entity by _id.
        return true;
    }

}
