/*
 * Room generates every body. insert, insertList and delete derive their SQL from the entity's
 * annotations. Each do* method runs whatever query object BaseDao passes in and maps the result to
 * rows, one row or an int.
 */
package com.lm.sdk.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Room DAO for SRC_TAB_SPORT; the SQL is built by BaseDao and run through the raw queries.
 */
@Dao
public abstract class HisSportDao extends BaseDao<HisSportData> {

    @Insert
    abstract void insert(HisSportData data);

    @Insert
    abstract void insertList(List<HisSportData> list);

    @Delete
    abstract void delete(HisSportData data);

    @RawQuery
    protected abstract int doDeleteAll(SupportSQLiteQuery query);

    @RawQuery
    protected abstract List<HisSportData> doFindAll(SupportSQLiteQuery query);

    /**
     * With a single-entity return type, Room yields null when the query matches no row.
     */
    @RawQuery
    protected abstract HisSportData doFind(SupportSQLiteQuery query);

    @RawQuery
    protected abstract List<HisSportData> doFindByParams(SupportSQLiteQuery query);

    @RawQuery
    protected abstract List<HisSportData> doFindByParamsByOrder(SupportSQLiteQuery query);

    @RawQuery
    protected abstract int doDeleteByParams(SupportSQLiteQuery query);

    @RawQuery
    protected abstract List<HisSportData> doQueryByLimit(SupportSQLiteQuery query);

    @RawQuery
    protected abstract List<HisSportData> doQueryByOrder(SupportSQLiteQuery query);

    /**
     * The int is read from the first column of the first row, so the query BaseDao passes in must
     * select a single number such as a count.
     */
    @RawQuery
    protected abstract int doFindLength(SupportSQLiteQuery query);
}
