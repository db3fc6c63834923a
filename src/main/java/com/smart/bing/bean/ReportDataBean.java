package com.smart.bing.bean;

import java.util.List;

/**
 * The user's health reports by section; a section is null when it is to be hidden.
 */
public class ReportDataBean {
    private List<DataBean> healthManagement;
    private List<DataBean> bloodSugar;
    private List<DataBean> heartHealth;
    private List<DataBean> healthRuler;
    private List<DataBean> youthRuler;

    public List<DataBean> getHealthManagement() {
        return healthManagement;
    }

    public List<DataBean> getBloodSugar() {
        return bloodSugar;
    }

    public List<DataBean> getHeartHealth() {
        return heartHealth;
    }

    public List<DataBean> getHealthRuler() {
        return healthRuler;
    }

    public List<DataBean> getYouthRuler() {
        return youthRuler;
    }

    /**
     * One report: createTime starts with "yyyy-MM-dd", url is the image or pdf.
     */
    public static class DataBean {
        private String name;
        private String createTime;
        private String url;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
