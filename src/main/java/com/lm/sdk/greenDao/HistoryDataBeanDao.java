/*
 * Maps HistoryDataBean objects to rows of the HISTORY_DATA_BEAN SQLite table for greenDAO's
 * AbstractDao, which drives inserts, updates and queries through the hooks defined here. The
 * Properties ordinals, the column order in createTable, the bind positions (ordinal plus one) and
 * the cursor positions (offset plus ordinal) all follow one fixed column order, so adding or
 * moving a column means changing all four together. On insert the entity is bound into a
 * statement, SQLite assigns the row id when id is null, and updateKeyAfterInsert copies that id
 * back onto the entity. On load, readEntity either builds a new entity or refills an existing one
 * from a cursor row. Only id, mac and rrBytes may be null; every other column is NOT NULL and maps
 * to a primitive field.
 */
package com.lm.sdk.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lm.sdk.model.HistoryDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryDataBeanDao extends AbstractDao<HistoryDataBean, Long> {

    /**
     * Table name; createTable and dropTable spell the quoted name out as a literal rather than
     * using this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "HISTORY_DATA_BEAN";

    /**
     * Properties of entity HistoryDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is also the column's position in a cursor row and one less than its
         * bind index. Id, mapped to _id, is the only primary key.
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
        public final static Property Reserve = new Property(13, int.class, "reserve", false, "RESERVE");
        public final static Property RrCount = new Property(14, int.class, "rrCount", false, "RR_COUNT");
        /**
         * The boxed or array types in this list (Long, String, byte[]) mark the nullable columns;
         * the primitive types match the NOT NULL columns in createTable.
         */
        public final static Property RrBytes = new Property(15, byte[].class, "rrBytes", false, "RR_BYTES");
        public final static Property SystolicPressure = new Property(16, int.class, "systolicPressure", false, "SYSTOLIC_PRESSURE");
        public final static Property DiastolicPressure = new Property(17, int.class, "diastolicPressure", false, "DIASTOLIC_PRESSURE");
        /**
         * Last ordinal, 18, so the table has 19 columns; this one is bound at index 19 and read at
         * offset + 18 as a REAL.
         */
        public final static Property BloodSuger = new Property(18, double.class, "bloodSuger", false, "BLOOD_SUGER");
    }


    /**
     * Both constructors hand the config to AbstractDao; the second also ties the DAO to a
     * DaoSession.
     */
    public HistoryDataBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid and an insert with a NULL id
        // gets a fresh row id; MAC and RR_BYTES allow NULL, all other columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DATA_BEAN\" (" +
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
                "\"RESERVE\" INTEGER NOT NULL ," + // 13: reserve
                "\"RR_COUNT\" INTEGER NOT NULL ," + // 14: rrCount
                "\"RR_BYTES\" BLOB," + // 15: rrBytes
                "\"SYSTOLIC_PRESSURE\" INTEGER NOT NULL ," + // 16: systolicPressure
                "\"DIASTOLIC_PRESSURE\" INTEGER NOT NULL ," + // 17: diastolicPressure
                "\"BLOOD_SUGER\" REAL NOT NULL );"); // 18: bloodSuger
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDataBean entity) {
        // Clears every parameter first because the statement can be reused across entities; the
        // nullable fields below are skipped when null, and without this their parameters would
        // keep the previous entity's values instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert makes SQLite pick the row id that
        // updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        // Bind positions are ordinal + 1 because SQLite parameters are 1-based: totalNumber,
        // ordinal 2, binds at 3.
        stmt.bindLong(3, entity.getTotalNumber());
        stmt.bindLong(4, entity.getIndexNumber());
        stmt.bindLong(5, entity.getTime());
        // int fields are widened to long by bindLong; readEntity reads them back with getInt.
        stmt.bindLong(6, entity.getStepCount());
        stmt.bindLong(7, entity.getHeartRate());
        stmt.bindLong(8, entity.getBloodOxygen());
        stmt.bindLong(9, entity.getHeartRateVariability());
        stmt.bindLong(10, entity.getStressIndex());
        stmt.bindLong(11, entity.getTemperature());
        stmt.bindLong(12, entity.getExerciseIntensity());
        stmt.bindLong(13, entity.getSleepType());
        stmt.bindLong(14, entity.getReserve());
        stmt.bindLong(15, entity.getRrCount());

        byte[] rrBytes = entity.getRrBytes();
        // A null rrBytes stays NULL in RR_BYTES; readEntity turns that back into null through its
        // isNull check.
        if (rrBytes != null) {
            stmt.bindBlob(16, rrBytes);
        }
        stmt.bindLong(17, entity.getSystolicPressure());
        stmt.bindLong(18, entity.getDiastolicPressure());
        // bloodSuger is the only REAL column and the last parameter, 19.
        stmt.bindDouble(19, entity.getBloodSuger());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDataBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay in step, or rows written would differ depending on which statement type
        // AbstractDao uses.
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
        stmt.bindLong(14, entity.getReserve());
        stmt.bindLong(15, entity.getRrCount());

        byte[] rrBytes = entity.getRrBytes();
        if (rrBytes != null) {
            stmt.bindBlob(16, rrBytes);
        }
        stmt.bindLong(17, entity.getSystolicPressure());
        stmt.bindLong(18, entity.getDiastolicPressure());
        stmt.bindDouble(19, entity.getBloodSuger());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row (0 for a plain query); _id
        // sits at offset + 0, and a NULL there is returned as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HistoryDataBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the HistoryDataBean constructor's parameter order, which matches the
        // column order; only id, mac and rrBytes are checked with isNull, since the rest are NOT
        // NULL in the schema. With offset 3, for example, heartRate (ordinal 6) is read from
        // column 9.
        HistoryDataBean entity = new HistoryDataBean( //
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
                cursor.getInt(offset + 13), // reserve
                cursor.getInt(offset + 14), // rrCount
                cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15), // rrBytes
                cursor.getInt(offset + 16), // systolicPressure
                cursor.getInt(offset + 17), // diastolicPressure
                cursor.getDouble(offset + 18) // bloodSuger
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HistoryDataBean entity, int offset) {
        // Refills an existing entity in place from the same columns as the constructor-based
        // readEntity; every field is overwritten, id included.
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
        entity.setReserve(cursor.getInt(offset + 13));
        entity.setRrCount(cursor.getInt(offset + 14));
        entity.setRrBytes(cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15));
        entity.setSystolicPressure(cursor.getInt(offset + 16));
        entity.setDiastolicPressure(cursor.getInt(offset + 17));
        entity.setBloodSuger(cursor.getDouble(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryDataBean entity, long rowId) {
        // rowId is the id SQLite assigned or the one that was bound; storing it on the entity lets
        // a later update or delete through this DAO find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryDataBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryDataBean entity) {
        // Expects a non-null entity, unlike getKey; true means the row id is known, either set by
        // the caller or copied in after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao run update statements on these entities, matched by _id.
        return true;
    }

}
