/*
 * Holds one day's sleep summary, delivered through IWebSleepResult.sleepDataSuccess: the detail
 * records as HistoryDataBean objects, start and end times, stage durations, hour and minute parts,
 * two ratios, a score, a wake-up count and a tip. Fields are package-private with plain accessors,
 * so classes in this package can set them directly, and nothing here computes, converts or
 * cross-checks the values.
 */
package com.lm.sdk.model;

import java.util.List;

/**
 *  一天的睡眠数据
 */

public class Sleep2thBean {
    /**
     * 睡眠明细数据
     */
    List<HistoryDataBean> sleepDataBeanList;

    /**
     * 开始时间
     */
    long startTime;
    /**
     * 结束时间
     */
    long endTime;
    /**
     * 总睡时间
     */
    long sleepTime;
    /**
     * 深睡时间
     */
    long deepTime;
    /**
     * 浅睡时间
     */
    long lowTime;
    /**
     * No comment defines it; it is set through setYdTime, whose parameter is named again_time.
     */
    long ydTime;
    /**
     * 清醒时间
     */
    long qxTime;
    /**
     * seconds, hours and minutes are stored separately; nothing here derives one from another or
     * checks that they agree.
     */
    long seconds;
    int hours;
    int minutes;
    /**
     * Set through setSjTime, whose parameter is named shenshui_time.
     */
    long sjTime;
    /**
     * 小数非百分比
     */
    double xiaolv;
    /**
     * 深睡占比 小数非百分比
     */
    double shenshui;
    /**
     * 评分
     */
    int score;
    /**
     * 醒来次数
     */
    int wakeupCount;
    /**
     * 提示
     */
    String tips;

    /**
     * Returns the stored list itself, so changes made by the caller show in this bean.
     */
    public List<HistoryDataBean> getSleepDataBeanList() {
        return sleepDataBeanList;
    }

    public void setSleepDataBeanList(List<HistoryDataBean> sleepDataBeanList) {
        this.sleepDataBeanList = sleepDataBeanList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public long getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(long deepTime) {
        this.deepTime = deepTime;
    }

    public long getLowTime() {
        return lowTime;
    }

    public void setLowTime(long lowTime) {
        this.lowTime = lowTime;
    }

    public long getYdTime() {
        return ydTime;
    }

    /**
     * The parameter name differs from the field, but the value is stored in ydTime unchanged.
     */
    public void setYdTime(long again_time) {
        this.ydTime = again_time;
    }

    public long getQxTime() {
        return qxTime;
    }

    /**
     * The value is stored in qxTime unchanged, whatever the parameter is called.
     */
    public void setQxTime(long qj_time) {
        this.qxTime = qj_time;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public long getSjTime() {
        return sjTime;
    }

    public void setSjTime(long shenshui_time) {
        this.sjTime = shenshui_time;
    }

    /**
     * A fraction, so 85 percent is held as 0.85, not 85.
     */
    public double getXiaolv() {
        return xiaolv;
    }

    public void setXiaolv(double xiaolv) {
        this.xiaolv = xiaolv;
    }

    public double getShenshui() {
        return shenshui;
    }

    /**
     * Also a fraction: a quarter of the night in deep sleep is 0.25.
     */
    public void setShenshui(double shenshui) {
        this.shenshui = shenshui;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getWakeupCount() {
        return wakeupCount;
    }

    public void setWakeupCount(int wakeupCount) {
        this.wakeupCount = wakeupCount;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Free text stored as given; null is accepted.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Lists every field except wakeupCount and tips, and prints the detail list through each
     * HistoryDataBean's own toString.
     */
    @Override
    public String toString() {
        return "Sleep2thBean{" +
                "sleepDataBeanList=" + sleepDataBeanList +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", sleepTime=" + sleepTime +
                ", deepTime=" + deepTime +
                ", lowTime=" + lowTime +
                ", ydTime=" + ydTime +
                ", qxTime=" + qxTime +
                ", seconds=" + seconds +
                ", hours=" + hours +
                ", minutes=" + minutes +
                ", sjTime=" + sjTime +
                ", xiaolv=" + xiaolv +
                ", shenshui=" + shenshui +
                ", score=" + score +
                '}';
    }
}
