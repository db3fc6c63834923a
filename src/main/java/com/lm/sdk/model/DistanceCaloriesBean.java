package com.lm.sdk.model;

/**
 * Walking distance and the calories burnt, as worked out by LogicalApi.calculateDistance.
 */
public class DistanceCaloriesBean {
    private double distance;
    private double kcal;

    public DistanceCaloriesBean(double distance, double kcal) {
        this.distance = distance;
        this.kcal = kcal;
    }

    public double getDistance() {
        return distance;
    }

    public double getKcal() {
        return kcal;
    }
}
