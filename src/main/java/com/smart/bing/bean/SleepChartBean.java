package com.smart.bing.bean;

/**
 * One stretch of a night in a single sleep stage, times as "yyyy-MM-dd HH:mm". Sent as JSON to
 * the day sleep chart page.
 */
public class SleepChartBean {
    private int sleepType;
    private String startTime;
    private String endTime;

    public SleepChartBean(int sleepType, String startTime, String endTime) {
        this.sleepType = sleepType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
