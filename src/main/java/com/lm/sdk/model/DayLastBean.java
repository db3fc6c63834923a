/*
 * Holds one day's summary for a device identified by mac: a date string, a step count, and low and
 * high values for heart rate and blood oxygen. It is a plain value holder with a full constructor,
 * an empty one and accessors, and it checks nothing.
 */
package com.lm.sdk.model;

public class DayLastBean {
    /**
     * Boxed, so it can be null, unlike the int fields, which default to 0.
     */
    private Long id;
    private String mac;
    private String date;

    private int stepCount;

    private int lowHeartRate;

    private int highHeartRate;

    private int lowBloodOxygen;

    private int highBloodOxygen;

    /**
     * Sets every field in the listed order; each low value precedes its high value, and swapped
     * int arguments still compile, so keep call sites in this order.
     */
    public DayLastBean(Long id, String mac, String date, int stepCount,
            int lowHeartRate, int highHeartRate, int lowBloodOxygen,
            int highBloodOxygen) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.stepCount = stepCount;
        this.lowHeartRate = lowHeartRate;
        this.highHeartRate = highHeartRate;
        this.lowBloodOxygen = lowBloodOxygen;
        this.highBloodOxygen = highBloodOxygen;
    }

    /**
     * Leaves id and the strings null and every int at 0 until setters fill them.
     */
    public DayLastBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStepCount() {
        return this.stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getLowHeartRate() {
        return this.lowHeartRate;
    }

    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public int getHighHeartRate() {
        return this.highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    public int getLowBloodOxygen() {
        return this.lowBloodOxygen;
    }

    public void setLowBloodOxygen(int lowBloodOxygen) {
        this.lowBloodOxygen = lowBloodOxygen;
    }

    public int getHighBloodOxygen() {
        return this.highBloodOxygen;
    }

    public void setHighBloodOxygen(int highBloodOxygen) {
        this.highBloodOxygen = highBloodOxygen;
    }

}
