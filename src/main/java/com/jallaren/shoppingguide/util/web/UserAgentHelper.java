package com.jallaren.shoppingguide.util.web;

/**
 * Adds the app's token to the web pages' user agent.
 */
public class UserAgentHelper {

    /**
     * The leading space separates the token from the existing agent string.
     */
    private static final String TOKEN = " ShoppingGuide/app655909";

    public static String buildUserAgent(String ua) {
        return ua + TOKEN;
    }
}
