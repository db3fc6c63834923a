package com.lm.sdk.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sport sample of a ring (table SRC_TAB_SPORT). time is the day ("yyyy/MM/dd"), timeLong the
 * sample time in seconds. dataList is not stored; screens use it to carry a whole session.
 */
@Entity(tableName = "SRC_TAB_SPORT")
public class HisSportData implements Serializable {
    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns the next rowid, so
     * a freshly created object can be inserted without choosing a key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String time;
    private String mac;
    private long timeLong;
    private int sportState;// 1 开始 2 结束
    private int sportType;
    private int allStep;
    private int heart;
    private int calorie;
    /**
     * This field has no column, so a row read back from Room has a null dataList until a caller
     * sets one.
     */
    @Ignore
    private ArrayList<HisSportData> dataList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public int getSportState() {
        return sportState;
    }

    public void setSportState(int sportState) {
        this.sportState = sportState;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getAllStep() {
        return allStep;
    }

    public void setAllStep(int allStep) {
        this.allStep = allStep;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this object.
     */
    public ArrayList<HisSportData> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<HisSportData> dataList) {
        this.dataList = dataList;
    }
}
