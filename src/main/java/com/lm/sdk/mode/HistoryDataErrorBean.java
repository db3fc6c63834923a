/*
 * Plain data holder with a no-argument constructor and an all-fields constructor. Every field has
 * a getter and setter, and nothing is computed or checked, so any value set is read back
 * unchanged.
 */
package com.lm.sdk.mode;

/**
 * A history record whose upload failed (table HISTORY_DATA_ERROR_BEAN); it is uploaded again next
 * time. Field names match HistoryDataBean so Gson converts between the two.
 */
public class HistoryDataErrorBean {
    /**
     * Boxed, unlike the other numbers, so it can be null. The no-argument constructor leaves it
     * null, while every primitive field starts at 0.
     */
    private Long id;
    private String mac;
    private long totalNumber;
    private long indexNumber;
    private long time;
    private int stepCount;
    private int heartRate;
    private int bloodOxygen;
    /**
     * heartRateVariability and stressIndex are plain ints with no range enforced here; a negative
     * value is stored and returned as given.
     */
    private int heartRateVariability;
    private int stressIndex;
    private int temperature;
    private int exerciseIntensity;
    private int sleepType;
    private int measurementMarker;
    private int reserve;
    private int rrCount;
    /**
     * Kept as text rather than a number. Nothing here parses or checks it, so any string, null
     * included, is stored unchanged.
     */
    private String respiratoryRate;

    /**
     * Leaves every field at its default: id, mac and respiratoryRate null, all other numbers 0.
     */
    public HistoryDataErrorBean() {
    }

    /**
     * Arguments are taken in field order and assigned one to one with no validation. Passing null
     * for id leaves that field as the no-argument constructor would.
     */
    public HistoryDataErrorBean(Long id, String mac, long totalNumber, long indexNumber, long time,
            int stepCount, int heartRate, int bloodOxygen, int heartRateVariability, int stressIndex,
            int temperature, int exerciseIntensity, int sleepType, int measurementMarker, int reserve,
            int rrCount, String respiratoryRate) {
        // id, mac and respiratoryRate keep the caller's references; the rest hold copies of
        // primitive values.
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
        this.measurementMarker = measurementMarker;
        this.reserve = reserve;
        this.rrCount = rrCount;
        this.respiratoryRate = respiratoryRate;
    }

    /**
     * Returns null for a record never given an id, so unboxing the result into a long throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }

    public long getIndexNumber() {
        return indexNumber;
    }

    public void setIndexNumber(long indexNumber) {
        this.indexNumber = indexNumber;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getHeartRateVariability() {
        return heartRateVariability;
    }

    public void setHeartRateVariability(int heartRateVariability) {
        this.heartRateVariability = heartRateVariability;
    }

    public int getStressIndex() {
        return stressIndex;
    }

    public void setStressIndex(int stressIndex) {
        this.stressIndex = stressIndex;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getExerciseIntensity() {
        return exerciseIntensity;
    }

    public void setExerciseIntensity(int exerciseIntensity) {
        this.exerciseIntensity = exerciseIntensity;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public int getMeasurementMarker() {
        return measurementMarker;
    }

    public void setMeasurementMarker(int measurementMarker) {
        this.measurementMarker = measurementMarker;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public int getRrCount() {
        return rrCount;
    }

    public void setRrCount(int rrCount) {
        this.rrCount = rrCount;
    }

    /**
     * May return null, from the no-argument constructor or an explicit null, so callers must check
     * before parsing it.
     */
    public String getRespiratoryRate() {
        return respiratoryRate;
    }

    public void setRespiratoryRate(String respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }
}
