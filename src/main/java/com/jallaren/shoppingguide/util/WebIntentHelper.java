package com.jallaren.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.util.web.UrlHelper;

/**
 * Shows or hides the "back to page" controls of the web pages while pages start loading.
 */
public class WebIntentHelper {

    /**
     * The cart tab: the "back to cart" bar and its text show on any page but the cart.
     */
    public static void handlePageStart(Activity activity, String url, WebView webView,
                                       LinearLayout baseLayout, TextView fixText) {
        // Any url containing cart.html, whether in the path or the query, counts as the cart.
        if (url.contains("cart.html")) {
            baseLayout.setVisibility(View.GONE);
            fixText.setVisibility(View.GONE);
        } else {
            baseLayout.setVisibility(View.VISIBLE);
            fixText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A trade page (30001-30004): the action view shows when the url is off that page and its
     * click loads the page again. Other types leave the action view gone.
     */
    public static void handleUrl(Activity activity, String url, int intentType,
                                 final WebView webView, View actionView) {
        // 30000 and every other type outside 30001 to 30004 hide the action view.
        if (intentType < 30001 || intentType > 30004) {
            actionView.setVisibility(View.GONE);
            return;
        }
        // The type picks the array entry: 30001 gives 0 and 30004 gives 3, so the array needs four
        // entries.
        final String pageUrl = UrlHelper.buildUrl(activity,
                activity.getResources().getStringArray(R.array.trade_page_urls)[intentType - 30001]);
        // A url that starts with the page url, for example with a longer path or a query added,
        // still counts as on the page.
        if (url.startsWith(pageUrl)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            // Each visit sets a fresh listener, replacing the one before.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webView.loadUrl(pageUrl);
                }
            });
        }
    }
}
