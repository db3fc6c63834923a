package com.smart.bing.bean;

import java.io.Serializable;

/**
 * A health module (DNA, gut, heart health...) of the home page, with its card images.
 */
public class VitroModulesBean implements Serializable {
    private int id;
    private String module;
    private String smallImg;
    private String bigImg;

    public int getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getBigImg() {
        return bigImg;
    }
}
