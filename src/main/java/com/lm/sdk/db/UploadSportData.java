/*
 * Plain data holder for one sport sample: two timestamps, a rate, calories, the sport type, state,
 * step count and the device mac. It has no logic beyond getters and setters.
 */
package com.lm.sdk.db;

public class UploadSportData {
    private long timeLong;//时间戳
    private long time;//时间戳
    private int sportRate;//心率或呼吸
    private int calorie;//热量
    private int sportType;// 运动类型
    private int sportState;// 运动状态
    private int sportStep;// 步数
    private String mac;//设备id

    /**
     * Leaves every number at 0 and mac at null until the setters are called.
     */
    public UploadSportData() {
    }

    /**
     * The arguments come in a different order from the fields: sportStep comes after sportState
     * and before mac, so callers must pass the step count as the seventh argument.
     */
    public UploadSportData(long  timeLong, long time, int sportRate, int calorie, int sportType, int sportState, int sportStep, String mac) {
        this.timeLong = timeLong;
        this.time = time;
        this.sportRate = sportRate;
        this.calorie = calorie;
        this.sportType = sportType;
        this.sportState = sportState;
        this.mac = mac;
        this.sportStep = sportStep;
    }

    public int getSportStep() {
        return sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public int getSportRate() {
        return sportRate;
    }

    public void setSportRate(int sportRate) {
        this.sportRate = sportRate;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSportState() {
        return sportState;
    }

    public void setSportState(int sportState) {
        this.sportState = sportState;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
