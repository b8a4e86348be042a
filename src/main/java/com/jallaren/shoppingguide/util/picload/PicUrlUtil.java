package com.jallaren.shoppingguide.util.picload;

/**
 * The URL to load a picture from. The type names the use (40001 goods picture, 40003 banner or
 * header picture); the server's URLs are absolute, so they are used as given.
 */
public class PicUrlUtil {
    public static String getUrl(String url, int type) {
        // Null becomes "", so callers never get null.
        return url == null ? "" : url;
    }
}
