package com.smart.bing.bean;

/**
 * A product of the health shop, shown as a card that opens url.
 */
public class HealthProducts {
    private String name;
    private String description;
    private String price;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
