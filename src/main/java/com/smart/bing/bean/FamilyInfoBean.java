package com.smart.bing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A family-space user or application: id is the application id, userId the user's own id.
 */
public class FamilyInfoBean implements Serializable {
    private int id;
    private int userId;
    private String nickname;
    private String mac;
    private String phone;
    private List<String> modules;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMac() {
        return mac;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getModules() {
        return modules;
    }
}
