package com.smart.bing.view;

/**
 * One bar of SleepChartView: its length in time, the row it is drawn in and its sleep status.
 */
public class SleepChartValueBean {
    private long timeLong;
    private int elementLevel;
    private int status;

    public SleepChartValueBean(long timeLong, int elementLevel, int status) {
        this.timeLong = timeLong;
        this.elementLevel = elementLevel;
        this.status = status;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public int getElementLevel() {
        return elementLevel;
    }

    public int getStatus() {
        return status;
    }
}
