package com.jallaren.shoppingguide.util.log;

import android.util.Log;

/**
 * Log output over android.util.Log, under the app's tag unless one is given.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Logs at debug level under the caller's tag; the other methods always use TAG.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
