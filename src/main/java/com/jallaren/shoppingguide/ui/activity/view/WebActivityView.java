package com.jallaren.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of the web page screen that the web page presenters drive.
 */
public interface WebActivityView {
    /**
     * WebActivity returns itself.
     */
    Activity getHostActivity();

    /**
     * The intent the screen was opened with: "WebViewaddress" (url) and "intentType" (int).
     */
    Intent getLaunchIntent();

    WebView getWebView();

    ProgressBar getProgressBar();

    TextView getTitleView();

    /**
     * Shown off a trade page; its click loads that page again.
     */
    View getActionView();

    ImageView getIconView();
}
