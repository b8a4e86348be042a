/*
 * Shows a shopping-cart web page inside the app, with a title, a progress bar and two header
 * buttons. inflateView stores the web view and title in static fields and, when the fragment is
 * visible, queues the cart load through a 100 ms handler message. initData attaches the click
 * listeners plus the WebViewClient and WebChromeClient that drive progress, title and history
 * handling. The static handleBackKey lets the host route Back into web history, steered by the
 * shared backSkipped flag. onDestroyView drops the queued load, destroys the web view and clears
 * the statics.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.app.AppUtil;
import com.jallaren.shoppingguide.util.WebIntentHelper;

import im.delight.android.webview.AdvancedWebView;

public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    // progress
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;

    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;

    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;

    @Bind(R.id.tv_fix)
    TextView tvFix;

    /**
     * Static so the static back-key handler can reach them; they point at the latest inflated
     * layout until its view is destroyed.
     */
    private static AdvancedWebView webView;
    /**
     * titleView shows the current page title. It is updated from onReceivedTitle, from
     * onPageFinished and after a back step.
     */
    private static TextView titleView;
    /**
     * cartUrl is the page loaded at start and by the base-page button. loadCartUrl may rewrite it
     * in place, and because it is static the rewritten value carries over to later fragment
     * instances.
     */
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * When true, the next Back press is not used for web history: handleBackKey returns false and
     * resets the flag. It is set when navigation reaches the base cart page or the base-page
     * button is tapped, and cleared when any other URL is overridden.
     */
    private static boolean backSkipped = false;

    private static void goBack() {
        LogUtil.log("true---->?", "" + String.valueOf(backSkipped));
        // Stepping back only when history exists makes this a no-op on the first page; backSkipped
        // is logged here but not checked.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void loadCartUrl() {
        if (cartUrl != null && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl.startsWith("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                webView.loadUrl(cartUrl);
            }
        }
    }

    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment. Message
     * 0 loads the cart; message 1 is accepted and ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadCartUrl();
            } else if (msg.what == 1) {
            }
        }
    };

    @Override
    protected void loadData() {

        if (visibleToUser && prepared) {
            // Clearing prepared first makes the cart load once per inflate. A call made while not
            // visible leaves prepared set, so a later visible call still loads.
            prepared = false;
            // 加载Url
            LogUtil.log("Title", "" + webView.getTitle());
            // The URL loads 100 ms later through message 0 rather than directly; onDestroyView
            // removes this message if the view is destroyed first.
            handler.sendEmptyMessageDelayed(0, 100);
        }

    }

    @Override
    protected void initData() {

        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);

        // The AdvancedWebView listener callbacks are the empty methods further down; the page
        // handling happens in the clients set next.
        webView.setListener(getActivity(),
                this);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Back navigation is not handled by the WebView on the base cart page
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    backSkipped = true;
                } else {
                    backSkipped = false;
                }

                LogUtil.log("url---->?", "" + url);
                // http and https URLs load in this same web view; returning true tells the WebView
                // the override handled the URL.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                // Other schemes only open the Tmall or Taobao app when it is installed
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Any other scheme becomes an ACTION_VIEW intent, which is started only for tmall
                // or taobao when the matching app is present and dropped otherwise. True is
                // returned either way, so the WebView never tries to load the URL itself.
                if (isAppInstalled(intent.getScheme())) {
                    startActivity(intent);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar stays visible until onPageFinished hides it. WebIntentHelper receives
                // the page URL plus the reload row and tvFix.
                progressShopCar.setVisibility(View.VISIBLE);
                WebIntentHelper.handlePageStart(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 清空浏览器record
                String loadUrl = view.getUrl();
                // Clearing history on a cart page makes it the bottom of the stack. Back from that
                // page is then passed out of handleBackKey, because canGoBack is false, instead of
                // returning to earlier pages.
                if (loadUrl.contains("http://h5.m.taobao.com/mlapp/cart.html")
                        || loadUrl.contains("h5.m.taobao.com/awp/base/cart.html")
                        || loadUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }

                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The reported progress is copied straight to the bar.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 引入布局
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);

        // These two views are found directly rather than through ButterKnife, so they are already
        // set when loadData below reads webView.
        titleView = rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = rootView.findViewById(R.id.webview_shop_car);

        // Setting prepared and calling loadData here queues the cart load right after inflation if
        // the fragment is already visible.
        prepared = true;
        loadData();

    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns true when it consumed Back by stepping the web view back: the key is Back, history
     * exists and backSkipped is false. Otherwise it resets backSkipped and returns false, so with
     * backSkipped set one Back press goes to the caller and the next one can step back again.
     * Needs an inflated view, since onDestroyView sets webView to null.
     */
    public static boolean handleBackKey(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()
                && !backSkipped) {

            goBack();
            titleView.setText(webView.getTitle());
            return true;

        } else {
            backSkipped = false;
            return false;
        }
    }

    /**
     * The AdvancedWebView.Listener methods are left empty, so download, page and error events get
     * no handling of their own here.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    private boolean isAppInstalled(String scheme) {

        // 跳转前先判断是否应该跳转
        if (scheme.equals("tmall")) {
            return AppUtil.isInstalled("com.tmall.wireless");
        } else {
            if (scheme.equals("taobao")) {
                return AppUtil.isInstalled("com.taobao.taobao");
            } else {
                return false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views would keep this view tree and its activity alive; the pending load and
        // the web view's callbacks read them, so both end here.
        handler.removeMessages(0);
        webView.destroy();
        webView = null;
        titleView = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // 重新加载
            case R.id.linear_shop_car_top_refresh:
                // Reloads whatever page is currently shown, which is not necessarily the cart.
                webView.reload();
                break;

            // 跳转到指定页面
            case R.id.linear_shop_car_top_load_base:
                // Setting backSkipped before loading the cart hands the next Back press to the
                // caller. clearHistory here and the cart check in onPageFinished together leave no
                // earlier page to go back to.
                backSkipped = true;
                loadCartUrl();
                webView.clearHistory();
                break;
        }
    }
}
