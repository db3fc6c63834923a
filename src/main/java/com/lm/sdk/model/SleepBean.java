/*
 * Carries the figures of one computed night in plain fields that are only written here: each
 * setter stores its argument unchanged, with no derivation or range check. Durations come as
 * separate hour and minute parts, so keeping them consistent is up to the caller.
 */
package com.lm.sdk.model;

import java.util.List;

/**
 * One night computed locally by LogicalApi.calculateSleep. Times are in seconds.
 */
public class SleepBean {
    private int allHours;
    private int allMinutes;
    private int hours;
    private int minutes;
    private int sleepHours;
    private int sleepMinutes;
    private long startTime;
    private long endTime;
    private long highTime;
    private long lowTime;
    private long ydTime;
    private long qxTime;
    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * through this bean.
     */
    private List<HistoryDataBean> historyDataBeanList;

    public void setAllHours(int allHours) {
        this.allHours = allHours;
    }

    public void setAllMinutes(int allMinutes) {
        this.allMinutes = allMinutes;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    /**
     * Nothing here normalizes the minute parts, so 90 stays 90 rather than becoming one hour and
     * 30.
     */
    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSleepHours(int sleepHours) {
        this.sleepHours = sleepHours;
    }

    public void setSleepMinutes(int sleepMinutes) {
        this.sleepMinutes = sleepMinutes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHighTime(long highTime) {
        this.highTime = highTime;
    }

    public void setLowTime(long lowTime) {
        this.lowTime = lowTime;
    }

    public void setYdTime(long ydTime) {
        this.ydTime = ydTime;
    }

    public void setQxTime(long qxTime) {
        this.qxTime = qxTime;
    }

    public void setHistoryDataBeanList(List<HistoryDataBean> historyDataBeanList) {
        this.historyDataBeanList = historyDataBeanList;
    }
}
