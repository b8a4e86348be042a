/*
 * Converts dp to whole pixels by the display density; the 0.5 rounds to nearest, e.g. 10 dp at
 * density 1.5 gives 15.
 */
package com.jallaren.shoppingguide.util.screen;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ScreenUtil {
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
