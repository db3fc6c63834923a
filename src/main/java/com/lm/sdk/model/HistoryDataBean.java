/*
 * Holds one history record for a device identified by mac: its index within a total count, a time
 * in seconds, activity and vital readings up to blood pressure and blood sugar, and a raw rr byte
 * array. IHistoryListener.progress delivers it, Sleep2thBean keeps a list of it, and
 * MainModelB.uploadHistory passes lists of it to GsonUtils.beanToJson, so renaming fields may
 * change the uploaded data.
 */
package com.lm.sdk.model;

/**
 * 历史数据
 */
public class HistoryDataBean {

    /**
     * Boxed, so it can be null, unlike the primitive fields, which default to 0.
     */
    private Long id;
    private String mac;
    /**
     * 历史数据总条数
     */
    private long totalNumber;
    /**
     * 第几条历史数据
     */
    private long indexNumber;
    /**
     * 时间 单位秒
     */
    private long time;
    /**
     * 步数
     */
    private int stepCount;
    /**
     * 心率
     */
    private int heartRate;
    /**
     * SPO2 血氧
     */
    private int bloodOxygen;
    /**
     * 心率变异性
     */
    private int heartRateVariability;
    /**
     * 压力指数
     */
    private int stressIndex;
    /**
     * 摄氏度
     */
    private int temperature;
    /**
     * 运动强度
     */
    private int exerciseIntensity;
    /**
     * 睡眠类型
     */
    private int sleepType;

    /**
     * 保留值
     */
    private int reserve;

    /**
     * rr通道值有效数
     */
    private int rrCount;
    /**
     * rr通道的值
     */
    private byte[] rrBytes;
    /**
     * 收缩压
     */
    private int systolicPressure;
    /**
     * 舒张压
     */
    private int diastolicPressure;
    /**
     * 血糖
     */
    private double bloodSuger;
    /**
     * Takes all 19 fields in declaration order; neighbouring ints such as systolicPressure and
     * diastolicPressure can be swapped without a compile error, so keep call sites in this order.
     */
    public HistoryDataBean(Long id, String mac, long totalNumber, long indexNumber,
            long time, int stepCount, int heartRate, int bloodOxygen,
            int heartRateVariability, int stressIndex, int temperature,
            int exerciseIntensity, int sleepType, int reserve, int rrCount,
            byte[] rrBytes, int systolicPressure, int diastolicPressure,
            double bloodSuger) {
        this.id = id;
        this.mac = mac;
        this.totalNumber = totalNumber;
        this.indexNumber = indexNumber;
        this.time = time;
        this.stepCount = stepCount;
        this.heartRate = heartRate;
        this.bloodOxygen = bloodOxygen;
        this.heartRateVariability = heartRateVariability;
        this.stressIndex = stressIndex;
        this.temperature = temperature;
        this.exerciseIntensity = exerciseIntensity;
        this.sleepType = sleepType;
        this.reserve = reserve;
        this.rrCount = rrCount;
        // Keeps the caller's array itself, so later writes to that array show through this bean.
        this.rrBytes = rrBytes;
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
        this.bloodSuger = bloodSuger;
    }
    /**
     * Leaves id, mac and rrBytes null and every number at 0 until setters run.
     */
    public HistoryDataBean() {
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
    /**
     * A plain stored value; nothing here keeps indexNumber within totalNumber or checks either for
     * a sign.
     */
    public long getTotalNumber() {
        return this.totalNumber;
    }
    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }
    public long getIndexNumber() {
        return this.indexNumber;
    }
    public void setIndexNumber(long indexNumber) {
        this.indexNumber = indexNumber;
    }
    /**
     * Seconds, not the milliseconds that java.util.Date takes, so multiply by 1000 first, e.g.
     * 1000 becomes 1000000.
     */
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public int getStepCount() {
        return this.stepCount;
    }
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
    public int getHeartRate() {
        return this.heartRate;
    }
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
    public int getBloodOxygen() {
        return this.bloodOxygen;
    }
    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }
    public int getHeartRateVariability() {
        return this.heartRateVariability;
    }
    public void setHeartRateVariability(int heartRateVariability) {
        this.heartRateVariability = heartRateVariability;
    }
    public int getStressIndex() {
        return this.stressIndex;
    }
    public void setStressIndex(int stressIndex) {
        this.stressIndex = stressIndex;
    }
    /**
     * An int, so only whole degrees are held; a reading such as 36.6 must be rounded or scaled
     * before it is set.
     */
    public int getTemperature() {
        return this.temperature;
    }
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
    public int getExerciseIntensity() {
        return this.exerciseIntensity;
    }
    public void setExerciseIntensity(int exerciseIntensity) {
        this.exerciseIntensity = exerciseIntensity;
    }
    /**
     * An int code whose values this class neither defines nor checks.
     */
    public int getSleepType() {
        return this.sleepType;
    }
    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }
    public int getReserve() {
        return this.reserve;
    }
    public void setReserve(int reserve) {
        this.reserve = reserve;
    }
    /**
     * Kept apart from rrBytes.length; no code here keeps the two consistent.
     */
    public int getRrCount() {
        return this.rrCount;
    }
    public void setRrCount(int rrCount) {
        this.rrCount = rrCount;
    }
    /**
     * Returns the stored array, not a copy, so writes to it change this bean.
     */
    public byte[] getRrBytes() {
        return this.rrBytes;
    }
    public void setRrBytes(byte[] rrBytes) {
        this.rrBytes = rrBytes;
    }
    public int getSystolicPressure() {
        return this.systolicPressure;
    }
    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }
    public int getDiastolicPressure() {
        return this.diastolicPressure;
    }
    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }
    /**
     * The only floating-point reading; the spelling Suger is part of the accessor names and must
     * be used as written.
     */
    public double getBloodSuger() {
        return this.bloodSuger;
    }
    public void setBloodSuger(double bloodSuger) {
        this.bloodSuger = bloodSuger;
    }

}
