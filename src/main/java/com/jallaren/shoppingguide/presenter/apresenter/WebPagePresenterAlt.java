/*
 * Presenter for an in-app browser screen driven through a WebActivityView. The constructor reads
 * the URL and intentType from the launch intent. init() sets the user agent, enables JavaScript,
 * registers the JS bridge and installs the page and chrome clients. loadUrl() sets the header icon
 * and starts loading. Calling init() first makes the first load already report progress, titles
 * and URL routing through those clients.
 */
package com.jallaren.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.apresenter.contract.WebPagePresenterAltContract;
import com.jallaren.shoppingguide.ui.activity.view.WebActivityView;
import com.jallaren.shoppingguide.util.WebIntentHelper;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.web.UrlHelper;
import com.jallaren.shoppingguide.util.web.UserAgentHelper;
import com.jallaren.shoppingguide.util.jsbridge.JSBridge;
import com.jallaren.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.jallaren.shoppingguide.util.jsbridge.impl.BridgeImpl;

public class WebPagePresenterAlt implements WebPagePresenterAltContract {

    private Activity activity;
    private Context context;
    private WebActivityView activityView;
    private WebSettings webSettings;

    /**
     * Taken from the "WebViewaddress" extra and possibly null. It is only used after
     * UrlHelper.buildUrl transforms it in loadUrl().
     */
    private String url;
    /**
     * Drives the icon choice in loadUrl() and is passed to WebIntentHelper on each page start.
     */
    private int intentType;


    public WebPagePresenterAlt(WebActivityView activityView) {
        this.activityView = activityView;
        this.activity = activityView.getHostActivity();
        // Glide and UrlHelper get the application context rather than the activity.
        this.context = activityView.getHostActivity().getApplicationContext();
        url = activityView.getLaunchIntent().getStringExtra("WebViewaddress");
        // Defaults to 30000 when absent. That value hits no icon branch, so the icon view keeps
        // its layout content.
        intentType = activityView.getLaunchIntent().getIntExtra("intentType", 30000);
    }

    @Override
    public void init() {
        webSettings = activityView.getWebView().getSettings();
        // Builds on the WebView's existing agent string instead of replacing it outright.
        webSettings.setUserAgentString(UserAgentHelper.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        // The bridge is exposed under the name "bridge", backed by BridgeImpl. The chrome client
        // installed below is the JSBridge variant.
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        activityView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.info("UserAgentString--->" + activityView.getWebView().getSettings().getUserAgentString());
                // Loading finished, so the bar is hidden until the next onPageStarted shows it.
                activityView.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                activityView.getProgressBar().setVisibility(View.VISIBLE);
                // The reported title may still be the previous page's. onReceivedTitle overwrites
                // it once the new title is known.
                activityView.getTitleView().setText(view.getTitle());
                // Each started URL goes to WebIntentHelper with intentType, the WebView and the
                // action view that loadUrl() hid.
                WebIntentHelper.handleUrl(activity, url, intentType, activityView.getWebView(), activityView.getActionView());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {//数字
                    // "tel:" links open the dialer. A failure to start it is logged and the link
                    // is still consumed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        LogUtil.error(e.toString());
                    }
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // http and https pages load into this same WebView rather than an external
                    // app.
                    view.loadUrl(url);
                    return true;
                } else {
                    // Other schemes are sent out as an ACTION_VIEW intent. When nothing handles
                    // them, the caught error is logged and the current page stays.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    LogUtil.info("intent.getScheme()-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        LogUtil.error(e.toString());
                    }
                    return true;
                }
            }
        });

        activityView.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, which sets the bar directly.
                activityView.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                activityView.getTitleView().setText(title);
            }
        });
    }

    @Override
    public void loadUrl() {
        // Only intentType values 30001 to 30004 load an icon, each a different drawable. Others
        // leave the icon view alone.
        if (intentType == 30001) {
            Glide.with(context)
                    .load(R.drawable.mine_cart)
                    .b()
                    .c()
                    .into(activityView.getIconView());
        } else if (intentType == 30002) {
            Glide.with(context)
                    .load(R.drawable.mine_order)
                    .b()
                    .c()
                    .into(activityView.getIconView());
        } else if (intentType == 30003) {
            Glide.with(context)
                    .load(R.drawable.mine_logistics)
                    .b()
                    .c()
                    .into(activityView.getIconView());
        } else if (intentType == 30004) {
            Glide.with(context)
                    .load(R.drawable.mine_return)
                    .b()
                    .c()
                    .into(activityView.getIconView());
        }
        // Each load starts with the action view hidden. It is passed to WebIntentHelper on page
        // start.
        activityView.getActionView().setVisibility(View.GONE);
        // UrlHelper rewrites the raw extra using the application context before the WebView loads
        // it.
        activityView.getWebView().loadUrl(UrlHelper.buildUrl(context, url));
    }

    @Override
    public void reload() {
        // Reloads the current page. The installed clients handle it like any other load.
        activityView.getWebView().reload();
    }
}
