package com.smart.bing.bean;

/**
 * Lowest and highest reading of one period (day or month) for the week and month charts; 0 means
 * no reading.
 */
public class WeekHeartChartBean {
    private String time;
    private int min;
    private int max;

    public WeekHeartChartBean(String time, int min, int max) {
        this.time = time;
        this.min = min;
        this.max = max;
    }

    public String getTime() {
        return time;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
