package com.smart.bing.bean;

/**
 * The user's profile ("user" of UserInfo, and the copy kept in App). Figures are integer strings;
 * stepCount is the step length in cm, birthday is "yyyy-MM-dd", sex is "0" male or "1" female.
 * updated is 0 while the profile was never set.
 */
public class InfoBean {
    private long userId;
    private int updated;
    private String sex;
    private String height;
    private String weight;
    private String birthday;
    private String stepCount;
    private UserInfo.VipInfoBean vipInfo;

    public long getUserId() {
        return userId;
    }

    public int getUpdated() {
        return updated;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStepCount() {
        return stepCount;
    }

    public void setStepCount(String stepCount) {
        this.stepCount = stepCount;
    }

    public void setVipInfo(UserInfo.VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }
}
