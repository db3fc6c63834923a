/*
 * A view model that runs sport-history database work off the main thread. Every operation is
 * submitted to one single-thread executor, so operations run one at a time in the order they were
 * submitted. Query results are posted back to the main looper and delivered to
 * RoomCallback.OnResult as the row count, null and the list. Although the class is generic, every
 * method goes through getHisSportDao(), so T must in practice be HisSportData.
 */
package com.lm.sdk.db;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseModel<T> extends AndroidViewModel {
    private AppDatabase mRoomDatabase;
    /**
     * One worker thread means an insert submitted before a query is finished before that query
     * reads the table.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);
    public DatabaseModel(Application application) {
        super(application);
        mRoomDatabase = AppDatabase.getInstance(application);
    }

    /**
     * The cast to HisSportData runs inside the task; a failure there is held by the Future that
     * submit returns and is not passed to any caller.
     */
    public void insertData(final T data){
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                mRoomDatabase.getHisSportDao().insert((HisSportData)data);
            }
        });
    }
    public void insertDataList(final List<T> data){
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                mRoomDatabase.getHisSportDao().insertList((List<HisSportData>) data);
            }
        });
    }

    /**
     * Reads the SRC_TAB_SPORT rows for one day and mac, sorted by timeLong. If the list is null,
     * the count passed to the callback is 0.
     */
    public void findAllSrcSport(String day, String mac, final RoomCallback roomCallback){
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                final List<T> data = (List<T>) mRoomDatabase.getHisSportDao().findByTimer("SRC_TAB_SPORT", day, mac);
                // The callback always runs on the main thread, so it may touch UI state even
                // though the query ran on the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        roomCallback.OnResult(data==null?0:data.size(), null, data);
                    }
                });
            }
        });
    }


    /**
     * Same as findAllSrcSport, but without the day filter, so it returns all of the device's rows.
     */
    public void findAllSrcAll(String mac, final RoomCallback roomCallback){
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                final List<T> data = (List<T>) mRoomDatabase.getHisSportDao().findByAll("SRC_TAB_SPORT", mac);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        roomCallback.OnResult(data==null?0:data.size(), null, data);
                    }
                });
            }
        });
    }
}
