package com.jallaren.shoppingguide.model;

import org.json.JSONObject;

/**
 * A banner of the new-arrival page: its picture and the link it opens.
 */
public class TodayNewBannerBean {
    private String image;
    private String link;

    public TodayNewBannerBean(JSONObject json) {
        // A missing key gives an empty string, so the getters do not return null.
        image = json.optString("image");
        link = json.optString("link");
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
