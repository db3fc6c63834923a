/*
 * Base class for typed DAOs that build raw SQL queries from table and column names and hand each
 * query to an abstract do* hook, which subclasses implement to run it. Only the values are bound
 * as ? arguments. Table names, column names, order clauses and paging numbers are joined into the
 * SQL text, so callers must pass valid identifiers. Each package-private builder pairs with one
 * protected hook, and several builders share doFind or doFindByParams.
 */
package com.lm.sdk.db;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public abstract class BaseDao<T> {

    abstract void insert(T t );
    abstract void insertList(List<T> t );

    abstract void delete(T t );
    /**
     * Returns the count reported by doDeleteAll; the statement has no WHERE clause, so every row
     * of the table is removed.
     */
    int deleteAll(String tableName){
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("delete from " + tableName);
        return doDeleteAll(query);
    };
    protected abstract int doDeleteAll(SupportSQLiteQuery query);
    List<T> findAll(String tableName){
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("select * from " + tableName);
        return doFindAll(query);
    };
    protected abstract List<T> doFindAll(SupportSQLiteQuery query);

    /**
     * The id is bound as a Long argument, so the table must have a column named id; doFind returns
     * a single T.
     */
    T  findById(String tabName,long id){
        SimpleSQLiteQuery query =
                new SimpleSQLiteQuery("select * from "+ tabName +" where id = ?", new Long[]{id});
        return  doFind(query);
    };
    protected abstract T doFind(SupportSQLiteQuery query);
    /**
     * Both time and mac must match exactly, and rows come back in ascending timeLong order through
     * doFindByParams.
     */
    List<T>  findByTimer(String tabName, String timeDay,String mac){
        SimpleSQLiteQuery query =
                new SimpleSQLiteQuery("select * from "+ tabName +" where time=? and mac=? ORDER BY timeLong",new Object[]{timeDay, mac});
        return  doFindByParams(query);
    };//根据进来的日期去查询数据
    List<T>  findByAll(String tabName,String mac){
        SimpleSQLiteQuery query =
                new SimpleSQLiteQuery("select * from "+ tabName +" where mac=? ORDER BY timeLong",new Object[]{mac});
        return  doFindByParams(query);
    };//根据mac查询数据

    T  findByDate(String tabName, String data){
        SimpleSQLiteQuery query =
                new SimpleSQLiteQuery("select * from "+ tabName +" where date = ?", new String[]{data});
        return  doFind(query);
    };
    /**
     * The column name params goes into the SQL as written, and only paramsValue is bound; for
     * example, ("T", "mac", "X") runs select * from T where mac=? with ? set to X.
     */
    List<T>  findByParams(String tabName,String params,String paramsValue){
        SimpleSQLiteQuery query =
                new SimpleSQLiteQuery("select * from "+ tabName +" where "+ params +"=?", new Object[]{paramsValue});
        return  doFindByParams(query);
    };
    List<T>  findByParamsByOrder(String tabName,String params,String paramsValue,String order){
        SimpleSQLiteQuery query =
                new SimpleSQLiteQuery("select * from "+ tabName +" where "+ params +"=? ORDER BY "+order, new Object[]{paramsValue});
        return  doFindByParamsByOrder(query);
    };
    protected abstract List<T> doFindByParams(SupportSQLiteQuery query);

    protected abstract List<T> doFindByParamsByOrder(SupportSQLiteQuery query);

    /**
     * The column name goes into the SQL text, the value is bound, and the hook's int result is
     * returned.
     */
    int  deleteByParams(String tableName,String params,String paramsValue){
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("delete from "+tableName +" where "+ params +"=?", new Object[]{paramsValue});
        return  doDeleteByParams(query);
    };

    protected abstract int doDeleteByParams(SupportSQLiteQuery query);

    /**
     * Example: number 20 and position 40 give SELECT * FROM t limit 20 offset 40, which returns
     * rows 41 to 60 in the table's natural order.
     */
    List<T> doQueryByLimit(String tableName,int number,int position){
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM " + tableName + "  limit " + number + " offset " + position);
        return doQueryByLimit(query);
    };
    /**
     * Sorts descending on the order column before paging; for example, ("t", "timeLong", 10, 0)
     * asks for the 10 rows with the largest timeLong. The limit and offset values are written
     * inside single quotes here, unlike in doQueryByLimit.
     */
    List<T> doQueryByOrder(String tableName, String order, int number, int position){
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM "+tableName+" ORDER BY " + order + " desc limit '" + number + "' offset '" + (position) + "'");
        return doQueryByOrder(query);
    };
    protected abstract List<T> doQueryByLimit(SupportSQLiteQuery query);

    protected abstract List<T> doQueryByOrder(SupportSQLiteQuery query);

    /**
     * Counts the table's rows with COUNT(*) through doFindLength.
     */
    public int findLength(String tableName){
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT COUNT(*) AS NumberOfOrders FROM "+tableName );
        return doFindLength(query);
    }

    protected abstract int doFindLength(SupportSQLiteQuery supportSQLiteQuery);
}
