package com.jallaren.shoppingguide.util.web;

import android.content.Context;

/**
 * Makes the urls handed to the web pages loadable.
 */
public class UrlHelper {

    /**
     * Adds "http://" to a url that starts with a host (www., m., h5.) and no scheme, as the cart
     * page does; any other url is returned as it is.
     */
    public static String buildUrl(Context context, String url) {
        // Null comes back as null. The scheme check is case-sensitive.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("www.") || url.startsWith("m.") || url.startsWith("h5.")) {
            return "http://" + url;
        }
        return url;
    }
}
