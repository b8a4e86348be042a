/*
 * Drives WebActivity under Robolectric with the same extras the Me tab sends for its orders page,
 * then exercises it through the WebView's shadow. The setup takes the WebViewClient and
 * WebChromeClient that the activity installed. Each test calls their callbacks by hand to play
 * page events: load start and finish, progress, title, link clicks and JavaScript prompts. The
 * assertions then read the activity's views, the shadow's load, reload and back counters, and the
 * intents the activity started.
 */
package com.jallaren.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web page, opened as the Me tab opens its orders page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends ServerTestBase {
    /**
     * ORDERS is the page the activity is opened with, and ITEM is a page away from it that is used
     * to bring up the action view.
     */
    private static final String ORDERS = "http://h5.m.taobao.com/mlapp/olist.html";
    private static final String ITEM = "http://h5.m.taobao.com/item.htm?id=1";

    private WebActivity activity;
    private WebView webView;
    private ShadowWebView shadow;
    private WebViewClient client;
    private WebChromeClient chrome;

    @Before
    public void openOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // These extra keys must match what the Me tab puts in its intents; PersonalTabTest checks
        // the same keys and gives 30002 to the orders entry.
        intent.putExtra("WebViewaddress", ORDERS);
        intent.putExtra("intentType", 30002);
        // setup() runs create, start and resume, so the WebView already has its clients and its
        // first load before any test looks at it.
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        webView = (WebView) activity.findViewById(R.id.webview_web);
        shadow = shadowOf(webView);
        client = shadow.getWebViewClient();
        chrome = shadow.getWebChromeClient();
    }

    @Test
    public void showsPageWithIconTitleProgressAndReloads() {
        // The first load happens during setup, so the last loaded URL is already the orders page.
        assertEquals(ORDERS, shadow.getLastLoadedUrl());
        ImageView icon = (ImageView) activity.findViewById(R.id.image_web_icon);
        assertEquals(R.drawable.mine_order, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_web_action).getVisibility());

        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progress_web);
        // Between start and finish the bar shows the value passed to onProgressChanged, here 40;
        // the finish callback hides it again.
        client.onPageStarted(webView, ORDERS, null);
        chrome.onProgressChanged(webView, 40);
        chrome.onReceivedTitle(webView, "olist");
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        assertEquals("olist", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());
        client.onPageFinished(webView, ORDERS);
        assertEquals(View.GONE, progress.getVisibility());

        // The shadow counts reload calls, so one click must give exactly one reload.
        activity.findViewById(R.id.linear_web_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void backGoesBackInPageThenCloses() {
        // When the page has history, a back press goes back inside the page and the activity stays
        // open. Without history, the same press finishes the activity.
        shadow.setCanGoBack(true);
        pressBack();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void telDialsAndOtherSchemesOpenAViewer() {
        // Returning true means the activity handled the URL itself instead of letting the WebView
        // load it. A tel: link becomes an ACTION_DIAL intent carrying the same data, and other
        // schemes such as mailto: become ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:shop@example.com"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:shop@example.com", view.getDataString());
    }

    @Test
    public void actionViewShowsOffTradePageAndLoadsItAgain() {
        View action = activity.findViewById(R.id.tv_web_action);
        // Once ITEM starts loading, the action view becomes visible. Clicking it loads ORDERS, the
        // address from the intent, and when that page starts the view hides again.
        assertTrue(client.shouldOverrideUrlLoading(webView, ITEM));
        client.onPageStarted(webView, ITEM, null);
        assertEquals(View.VISIBLE, action.getVisibility());

        action.performClick();
        assertEquals(ORDERS, shadow.getLastLoadedUrl());
        client.onPageStarted(webView, ORDERS, null);
        assertEquals(View.GONE, action.getVisibility());
    }

    @Test
    public void bridgePromptRunsRegisteredMethod() {
        // A showToast call replies with an empty string and toasts the msg field of its JSON. An
        // unregistered method replies with an error that quotes the whole message.
        assertEquals("", prompt("JSBridge://bridge/showToast?{\"msg\":\"领券成功\"}"));
        assertEquals("领券成功", ShadowToast.getTextOfLatestToast());
        assertEquals("no such method: JSBridge://bridge/share?{}", prompt("JSBridge://bridge/share?{}"));
    }

    private String prompt(String message) {
        // The receiver does nothing; only the string set on the result is read back.
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        });
        // onJsPrompt must return true, meaning the chrome client consumed the prompt and set its
        // result.
        assertTrue(chrome.onJsPrompt(webView, ORDERS, message, "", result));
        return result.getStringResult();
    }

    private void pressBack() {
        // A full press, down then up, as the system delivers the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
