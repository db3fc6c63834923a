/*
 * Holds the five daily goal values as plain mutable integers; each setter replaces its field with
 * no range check, so zero or negative goals pass through unchanged.
 */
package com.smart.bing.bean;

/**
 * The user's daily goals: exercise time (hour and minute), calories (kll), distance in km and
 * steps.
 */
public class TargetBean {
    private int hour;
    private int minute;
    private int kllValue;
    /**
     * Whole kilometres only, so a fractional distance goal cannot be kept in this field.
     */
    private int km;
    private int stepCount;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getKllValue() {
        return kllValue;
    }

    public void setKllValue(int kllValue) {
        this.kllValue = kllValue;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
