package com.smart.bing.bean;

/**
 * A family member's exercise of one day: duration and calories burnt.
 */
public class MovementBean {
    private double duration;
    private String calories;

    public double getDuration() {
        return duration;
    }

    public String getCalories() {
        return calories;
    }
}
