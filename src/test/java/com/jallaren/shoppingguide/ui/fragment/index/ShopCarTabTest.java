/*
 * Opens the cart tab of IndexActivity and checks its WebView through Robolectric's shadow. It
 * covers the first cart load, the refresh button, the bar shown while away from the cart, back-key
 * handling, and which app links start another app. The setup clicks the tab, then advances the
 * main looper clock so that the delayed first load has run before the WebView and its client are
 * read. Page events are played by calling the client's callbacks by hand.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;
import com.jallaren.shoppingguide.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The cart tab, the fifth bottom tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTabTest extends ServerTestBase {
    /**
     * CART is the page the tab loads, and ITEM is a page away from it.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private static final String ITEM = "http://h5.m.taobao.com/item.htm?id=1";

    private IndexActivity activity;
    private WebView webView;
    private ShadowWebView shadow;
    private WebViewClient client;

    @Before
    public void openCartTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tab_index_bottom)).getChildAt(4).performClick();
        // The tab posts its first load 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        webView = (WebView) activity.findViewById(R.id.webview_shop_car);
        shadow = shadowOf(webView);
        client = shadow.getWebViewClient();
    }

    @Test
    public void loadsCartAndRefreshReloads() {
        // The last loaded URL is the cart because the idle in setup let the delayed load run.
        assertEquals(CART, shadow.getLastLoadedUrl());
        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void fixBarShowsOffCartAndBringsCartBack() {
        View bar = activity.findViewById(R.id.linear_shop_car_top_load_base);
        // Starting any page other than the cart shows the bar and the second view checked here;
        // starting the cart hides both.
        client.onPageStarted(webView, ITEM, null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fix).getVisibility());

        // Loading ITEM first makes the last loaded URL differ from CART, so the check after the
        // click proves that the bar loaded the cart.
        webView.loadUrl(ITEM);
        bar.performClick();
        assertEquals(CART, shadow.getLastLoadedUrl());
        client.onPageStarted(webView, CART, null);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_fix).getVisibility());
    }

    @Test
    public void backKeyGoesBackInPageThenLeaves() {
        // The user follows a link off the cart.
        assertTrue(client.shouldOverrideUrlLoading(webView, ITEM));
        // The client loads the followed link itself, so that link becomes the last loaded URL.
        assertEquals(ITEM, shadow.getLastLoadedUrl());
        shadow.setCanGoBack(true);
        pressBack();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history the press leaves the tab: goBack stays at one call and the activity
        // finishes.
        shadow.setCanGoBack(false);
        pressBack();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopLinksOpenOnlyAnInstalledApp() {
        // Both shop schemes are consumed, yet nothing starts while no matching app is installed.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page/item?id=1"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo tmall = new PackageInfo();
        tmall.packageName = "com.tmall.wireless";
        // With only the com.tmall.wireless package installed, tmall: links start an ACTION_VIEW
        // intent on the same URL, while taobao: links still start nothing.
        shadowOf(activity.getPackageManager()).installPackage(tmall);
        client.shouldOverrideUrlLoading(webView, "taobao://item?id=1");
        assertNull(shadowOf(activity).getNextStartedActivity());
        client.shouldOverrideUrlLoading(webView, "tmall://page/item?id=1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tmall://page/item?id=1", started.getDataString());
    }

    private void pressBack() {
        // Down then up, as a real back-key press arrives.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
