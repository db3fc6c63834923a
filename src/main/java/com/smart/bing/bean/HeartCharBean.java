/*
 * One point of a line chart: a time, a heart value and an int heart rate, all set together by the
 * single constructor and changeable through setters.
 */
package com.smart.bing.bean;

/**
 * 折线图数据bean
 */
public class HeartCharBean {

    private long time;
    private long heart;
    private int heartRate;

    public HeartCharBean(long time, long heart, int heartRate) {
        this.time = time;
        this.heart = heart;
        this.heartRate = heartRate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getHeart() {
        return heart;
    }

    /**
     * Takes an int, widened to the long field.
     */
    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
