package com.jallaren.shoppingguide.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context (set by the Application's onCreate) for app-wide look-ups.
 */
public class AppUtil {
    private static Context context;

    /**
     * Keeps the application context rather than c, so an Activity passed in is not held for the
     * app's lifetime.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * Whether the app with this package name is installed on the device.
     */
    public static boolean isInstalled(String packageName) {
        // init must run first, since context is null until then. A package that is not found
        // answers false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
