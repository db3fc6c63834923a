/*
 * Holds one entry of a multi-day sleep result, delivered in a list to
 * IWebSleepsResult.sleepDataSuccess: a day label, several long counters and a time. It has only
 * the default constructor and plain accessors, with no checks.
 */
package com.lm.sdk.model;

public class SleepBatchBean {

    /**
     * Package-private, so classes in com.lm.sdk.model can read and write these fields without the
     * accessors.
     */
    long dayCount;
    String dayString;
    long highCount;
    long ksCount;
    long lowCount;
    long qxCount;
    /**
     * A long whose unit this class does not set; getTime and setTime pass it through unchanged.
     */
    long time;

    public long getDayCount() {
        return dayCount;
    }

    public void setDayCount(long dayCount) {
        this.dayCount = dayCount;
    }

    public String getDayString() {
        return dayString;
    }

    public void setDayString(String dayString) {
        this.dayString = dayString;
    }

    public long getHighCount() {
        return highCount;
    }

    public void setHighCount(long highCount) {
        this.highCount = highCount;
    }

    public long getKsCount() {
        return ksCount;
    }

    public void setKsCount(long ksCount) {
        this.ksCount = ksCount;
    }

    public long getLowCount() {
        return lowCount;
    }

    public void setLowCount(long lowCount) {
        this.lowCount = lowCount;
    }

    public long getQxCount() {
        return qxCount;
    }

    public void setQxCount(long qxCount) {
        this.qxCount = qxCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
