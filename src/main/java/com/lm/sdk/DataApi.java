/*
 * Keeps one shared greenDAO session over the SQLite file "demo.db" and wraps it in ready-made
 * queries, bulk writes and wipes for history records, history error records and day-last records.
 * init must run before any other method, because every method reads daoSession, which stays null
 * until then. History reads filter by device MAC and a time window, differing only in sort order.
 */
package com.lm.sdk;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lm.sdk.greenDao.DaoMaster;
import com.lm.sdk.greenDao.DaoSession;
import com.lm.sdk.greenDao.HistoryDataBeanDao;
import com.lm.sdk.mode.HistoryDataErrorBean;
import com.lm.sdk.model.DayLastBean;
import com.lm.sdk.model.HistoryDataBean;

import java.util.List;

/**
 * 用于简化常见的DB操作
 */
public class DataApi {
    private DataApi(){

    }
    /**
     * Eager singleton; the private constructor means this is the only instance.
     */
    public static final DataApi instance=new DataApi();
    private DaoSession daoSession;
    public void init(Application application){

        DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(application,"demo.db");
        SQLiteDatabase database=helper.getWritableDatabase();
        DaoMaster daoMaster=new DaoMaster(database);
        // The session is created once here and reused by every later call; calling init again
        // replaces it.
        daoSession=daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * SQL BETWEEN includes both ends, so with begin 1000 and end 2000 a row timed exactly 2000 is
     * returned.
     */
    public List<HistoryDataBean> queryHistoryData (long dayBeginTime, long dayEndTime, String macAddress){
        List<HistoryDataBean> list = daoSession.getHistoryDataBeanDao().queryBuilder()
                .where(HistoryDataBeanDao.Properties.Time.between(dayBeginTime, dayEndTime), HistoryDataBeanDao.Properties.Mac.eq(macAddress))
                .orderAsc(HistoryDataBeanDao.Properties.Time)
                .list();
        return list;
    }

    /**
     * Returns every record for the MAC, newest first, so the latest record is element 0 and the
     * list is empty when the MAC has none.
     */
    public List<HistoryDataBean> queryLastHistoryData ( String macAddress){
        List<HistoryDataBean> list = daoSession.getHistoryDataBeanDao().queryBuilder()
                .orderDesc(HistoryDataBeanDao.Properties.Time)
                .where( HistoryDataBeanDao.Properties.Mac.eq(macAddress))
                .list();
        return list;
    }

    /**
     * Returns the same rows in the same order as queryHistoryData; placing orderAsc before where
     * does not change the query.
     */
    public List<HistoryDataBean> queryHistoryDataOrderByTimeAsc (long dayBeginTime, long dayEndTime, String macAddress) {
        List<HistoryDataBean> list = daoSession.getHistoryDataBeanDao().queryBuilder()
                .orderAsc(HistoryDataBeanDao.Properties.Time)
                .where(HistoryDataBeanDao.Properties.Time.between(dayBeginTime, dayEndTime), HistoryDataBeanDao.Properties.Mac.eq(macAddress))
                .list();
        return list;
    }
    
    /**
     * Highest step count comes first; rows with equal counts have no guaranteed order.
     */
    public List<HistoryDataBean> queryHistoryDataOrderByStepCountDesc (long dayBeginTime, long dayEndTime, String macAddress) {
        List<HistoryDataBean> list = daoSession.getHistoryDataBeanDao().queryBuilder()
                .orderDesc(HistoryDataBeanDao.Properties.StepCount)
                .where(HistoryDataBeanDao.Properties.Time.between(dayBeginTime, dayEndTime), HistoryDataBeanDao.Properties.Mac.eq(macAddress))
                .list();
        return list;
    }


    //删除所有历史数据
    public void deleteHistoryData (){
        Log.e("xxxxxxxx", "  -------------------deleteHistoryData--------------------------: ");
        // Removes rows for every MAC, not just one device.
        daoSession.getHistoryDataBeanDao().deleteAll();
    }

    public List<DayLastBean> queryDayLastData (){
        // No filter or ordering, so the whole table comes back.
        List<DayLastBean> list = daoSession.getDayLastBeanDao().queryBuilder().list();
        return list;
    }

    public void insertBatch (List<HistoryDataBean> list){
        // Runs in one transaction; a row whose key already exists is overwritten instead of
        // failing.
        daoSession.getHistoryDataBeanDao().insertOrReplaceInTx(list);
    }
    public void insertBatch (HistoryDataBean data){
        daoSession.getHistoryDataBeanDao().insertOrReplaceInTx(data);
    }



    //获取所有的数据
    public List<HistoryDataErrorBean> queryHistoryErrorAllData (){
        List<HistoryDataErrorBean> list = daoSession.getHistoryDataErrorBeanDao()
                .queryBuilder()
                .list();
        return list;
    }


    public void insertHistoryErrorBatch (List<HistoryDataErrorBean> list){
        daoSession.getHistoryDataErrorBeanDao().insertOrReplaceInTx(list);
    }

    public void deleteHistoryErrorBatch (){
        // Clears the whole error table, for every device.
        daoSession.getHistoryDataErrorBeanDao().deleteAll();
    }
}
