/*
 * Shows a web page driven by WebPagePresenter. onCreate binds the views and the back and refresh
 * controls. It then creates the presenter, which reads the views and the launch intent through the
 * WebActivityViewAlt getters, and runs init and then loadUrl. The system back key and the back
 * control both step back through the page history before the screen closes.
 */
package com.jallaren.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.apresenter.WebPagePresenter;
import com.jallaren.shoppingguide.ui.activity.view.WebActivityViewAlt;

/**
 * Shows a web page: opened with the extras "WebViewaddress" (the url) and "intentType" (30001 cart,
 * 30002 orders, 30003 logistics, 30004 after-sale; 30000 otherwise).
 */
public class WebActivity extends AppCompatActivity implements WebActivityViewAlt, View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private View actionView;
    private ImageView iconView;
    private WebPagePresenter presenter;

    /**
     * Opens url in a new web page.
     */
    public static void open(Activity activity, String url) {
        // Only the url extra is set, so a page opened this way carries no intentType extra.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("WebViewaddress", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview_web);
        progressBar = findViewById(R.id.progress_web);
        titleView = findViewById(R.id.tv_web_title);
        actionView = findViewById(R.id.tv_web_action);
        iconView = findViewById(R.id.image_web_icon);
        // Both controls share this activity as their listener, and onClick tells them apart by id.
        findViewById(R.id.linear_web_back).setOnClickListener(this);
        findViewById(R.id.linear_web_refresh).setOnClickListener(this);

        // The views are found first because the presenter takes them through the getters below.
        presenter = new WebPagePresenter(this);
        presenter.init();
        presenter.loadUrl();
    }

    //先在网页内后退，没有可退的页面时关闭
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back control, so it steps back within the
        // page first.
        goBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_web_back:
                goBack();
                break;
            case R.id.linear_web_refresh:
                // Refresh leaves the page history alone and asks the presenter to reload.
                presenter.reload();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // The intent the activity was started with, carrying the extras the presenter reads.
        return getIntent();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public View getActionView() {
        return actionView;
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }
}
