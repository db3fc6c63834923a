package com.smart.bing.bean;

import java.util.List;

/**
 * Health advice lines for the last sleep, with an optional recommended product (null when none).
 */
public class HealthSummaryBean {
    private List<String> summary;
    private HealthProducts recommendGoods;

    public List<String> getSummary() {
        return summary;
    }

    public HealthProducts getRecommendGoods() {
        return recommendGoods;
    }
}
