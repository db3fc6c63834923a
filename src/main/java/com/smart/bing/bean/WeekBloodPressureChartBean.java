/*
 * Carries one entry of a weekly chart, keyed by a time string: either high and low min-max ints or
 * a min-max sugar pair, depending on the constructor; the fields of the other group stay 0.
 */
package com.smart.bing.bean;

public class WeekBloodPressureChartBean {


    private String time;

    private double minSugar;
    private double maxSugar;

    /**
     * High and low each carry a min and a max, giving two ranges per entry.
     */
    private int minHigh;
    private int maxHigh;
    private int minLow;
    private int maxLow;

    /**
     * Fills only the four int range fields; minSugar and maxSugar remain 0.0.
     */
    public WeekBloodPressureChartBean(String time, int minHigh, int maxHigh, int minLow, int maxLow) {
        this.minHigh = minHigh;
        this.time = time;
        this.maxHigh = maxHigh;
        this.minLow = minLow;
        this.maxLow = maxLow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMinHigh() {
        return minHigh;
    }

    public void setMinHigh(int minHigh) {
        this.minHigh = minHigh;
    }

    public int getMaxHigh() {
        return maxHigh;
    }

    public void setMaxHigh(int maxHigh) {
        this.maxHigh = maxHigh;
    }

    public int getMinLow() {
        return minLow;
    }

    public void setMinLow(int minLow) {
        this.minLow = minLow;
    }

    public int getMaxLow() {
        return maxLow;
    }

    public void setMaxLow(int maxLow) {
        this.maxLow = maxLow;
    }

    /**
     * Fills only the sugar pair; the four int fields stay 0, so a reader must know which
     * constructor built an instance before trusting either group.
     */
    public WeekBloodPressureChartBean(String time, double minSugar, double maxSugar) {
        this.time = time;
        this.minSugar = minSugar;
        this.maxSugar = maxSugar;
    }



    public double getMinSugar() {
        return minSugar;
    }

    public void setMinSugar(double minSugar) {
        this.minSugar = minSugar;
    }

    public double getMaxSugar() {
        return maxSugar;
    }

    public void setMaxSugar(double maxSugar) {
        this.maxSugar = maxSugar;
    }


}
