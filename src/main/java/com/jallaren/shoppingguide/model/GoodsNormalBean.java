/*
 * Reads one goods object of a server answer into fixed fields once, in the constructor, and hands
 * them out through getters; nothing changes them afterwards.
 */
package com.jallaren.shoppingguide.model;

import org.json.JSONObject;

/**
 * One goods entry of a list, as the server sends it.
 */
public class GoodsNormalBean {
    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_new;
    private int is_video;
    private int is_tmall;

    /**
     * Missing keys leave defaults instead of failing: optString gives an empty string, optDouble
     * the given 0 and optInt 0, so a flag without its key reads as 0. sell_num stays text as sent.
     */
    public GoodsNormalBean(JSONObject json) {
        title = json.optString("title");
        image = json.optString("image");
        price = json.optDouble("price", 0);
        coupon_value = json.optDouble("coupon_value", 0);
        sell_num = json.optString("sell_num");
        is_new = json.optInt("is_new");
        is_video = json.optInt("is_video");
        is_tmall = json.optInt("is_tmall");
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
