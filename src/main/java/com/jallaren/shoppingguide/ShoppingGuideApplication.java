package com.jallaren.shoppingguide;

import android.app.Application;

import com.jallaren.shoppingguide.util.app.AppUtil;

/**
 * The app's Application: hands its context to AppUtil.
 */
public class ShoppingGuideApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so AppUtil has the context first.
        AppUtil.init(this);
    }
}
