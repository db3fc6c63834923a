package com.smart.bing.bean;

/**
 * The signed-in account from app/getInfo: account name, the bound ring's MAC ("" when none), the
 * profile and the VIP state.
 */
public class UserInfo {
    private String username;
    private String devices;
    private InfoBean user;
    private VipInfoBean vipInfo;

    public String getUsername() {
        return username;
    }

    public String getDevices() {
        return devices;
    }

    public InfoBean getUser() {
        return user;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    /**
     * VIP state; type 1 and other types are shown differently.
     */
    public static class VipInfoBean {
        private boolean active;
        private int type;
        private String effectiveTime;

        public boolean isActive() {
            return active;
        }

        public int getType() {
            return type;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }
    }
}
