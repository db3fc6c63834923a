/*
 * Holds one chart point: a timestamp plus whichever value fields the chosen constructor fills;
 * every field that constructor does not set stays at Java's default zero.
 */
package com.smart.bing.bean;

/**
 * 图表数据
 */
public class ChartDataBean {

    private long time;
    private long value;
    private long value2;
    private long maxValue;
    private long maxValue2;
    private float valuef;
    private double value3;

    public double getValue3() {
        return value3;
    }

    public void setValue3(double value3) {
        this.value3 = value3;
    }

    /**
     * Overload choice decides the field: new ChartDataBean(t, 5) lands here and sets value to 5,
     * while new ChartDataBean(t, 5f) goes to the float constructor and leaves value at 0.
     */
    public ChartDataBean(long time, long value) {
        this.time = time;
        this.value = value;
    }

    public ChartDataBean(long time, float value) {
        this.time = time;
        this.valuef = value;
    }

    /**
     * Fills two long series at one time; maxValue and maxValue2 stay 0 unless the five-argument
     * form or the setters are used.
     */
    public ChartDataBean(long time, long value1, long value2) {
        this.time = time;
        this.value = value1;
        this.value2 = value2;
    }

    public ChartDataBean(long time, long value1, long value2, long maxValue1, long maxValue2) {
        this.time = time;
        this.value = value1;
        this.value2 = value2;
        this.maxValue = maxValue1;
        this.maxValue2 = maxValue2;
    }

    /**
     * A double argument such as 36.5 resolves here, storing into value3 only.
     */
    public ChartDataBean(long time, double value3) {
        this.time = time;
        this.value3 = value3;
    }

    public float getValuef() {
        return valuef;
    }

    public void setValuef(float valuef) {
        this.valuef = valuef;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue2() {
        return value2;
    }

    public void setValue2(long value2) {
        this.value2 = value2;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public long getMaxValue2() {
        return maxValue2;
    }

    public void setMaxValue2(long maxValue2) {
        this.maxValue2 = maxValue2;
    }
}
