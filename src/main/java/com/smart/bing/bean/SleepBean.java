package com.smart.bing.bean;

/**
 * Sleep of one day for the week and month charts, in seconds per stage: high = deep, low = light,
 * ks = REM, qx = awake, day = total. time is the day it belongs to.
 */
public class SleepBean {
    private String time;
    private long highCount;
    private long lowCount;
    private long ksCount;
    private long qxCount;
    private long dayCount;

    public String getDayString() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getHighCount() {
        return highCount;
    }

    public void setHighCount(long highCount) {
        this.highCount = highCount;
    }

    public long getLowCount() {
        return lowCount;
    }

    public void setLowCount(long lowCount) {
        this.lowCount = lowCount;
    }

    public long getKsCount() {
        return ksCount;
    }

    public void setKsCount(long ksCount) {
        this.ksCount = ksCount;
    }

    public long getQxCount() {
        return qxCount;
    }

    public void setQxCount(long qxCount) {
        this.qxCount = qxCount;
    }

    public void setDayCount(long dayCount) {
        this.dayCount = dayCount;
    }
}
