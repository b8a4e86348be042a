package com.jallaren.shoppingguide.model.db;

import org.json.JSONObject;

/**
 * An ad banner of the 9.9 lists: its picture url and the link it opens.
 */
public class Ad_Popularize_Data {
    private String img_url;
    private String link;

    public Ad_Popularize_Data(JSONObject json) {
        // A missing key gives an empty string, so the getters do not return null.
        img_url = json.optString("img_url");
        link = json.optString("link");
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink() {
        return link;
    }
}
