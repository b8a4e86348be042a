package com.jallaren.shoppingguide.model;

import org.json.JSONObject;

/**
 * A banner of the DDQ list: its picture url and the link it opens.
 */
public class DdqBannerBean {
    private String url;
    private String link;

    public DdqBannerBean(JSONObject json) {
        // A missing key gives an empty string, so the getters do not return null.
        url = json.optString("url");
        link = json.optString("link");
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
