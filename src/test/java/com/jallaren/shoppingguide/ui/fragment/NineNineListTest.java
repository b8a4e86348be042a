/*
 * Opens the 9.9 tab of IndexActivity and checks both of its pages against the test server's data.
 * It covers the tab titles, the goods list, the ad banner's picture and link, the price order and
 * a pull-to-refresh. Views are found with shown, which walks the live view tree. waitForPage polls
 * until a page's goods and its banner picture are both in place, because both load asynchronously.
 */
package com.jallaren.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;
import com.jallaren.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The 9.9 tab: its two pages, each with the ad banner and its own goods. */
@RunWith(RobolectricTestRunner.class)
public class NineNineListTest extends ServerTestBase {
    private View screen;

    /** Both pages with banner and goods; the banner's link; an order; a refresh. */
    @Test
    public void ninePages() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        screen = activity.getWindow().getDecorView();
        ((ViewGroup) activity.findViewById(R.id.tab_index_bottom)).getChildAt(2).performClick();
        ViewGroup tabs = (ViewGroup) shown(screen, R.id.custom_smart_text_tab);
        assertEquals("9.9包邮", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("19.9特惠", ((TextView) tabs.getChildAt(1)).getText().toString());
        waitForPage("纯棉短袖T恤", "手工红糖", "网红辣条大礼包", "快充数据线", "厨房抹布10条装");
        // The banner opens its link in the web page, and the address comes from the test server.
        shown(screen, R.id.img_new_banner).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8360/page/ad1", opened.getStringExtra("WebViewaddress"));

        tabs.getChildAt(1).performClick();
        waitForPage("百搭帆布包", "麻辣牛肉干", "手机支架", "收纳盒三件套");
        // After the price order, the second page's goods are listed cheapest first, and that order
        // must survive the refresh below.
        shown(screen, R.id.rbt_order_by_price).performClick();
        List<String> cheapest = Arrays.asList("收纳盒三件套", "手机支架", "百搭帆布包", "麻辣牛肉干");
        waitForPage(cheapest.toArray(new String[0]));

        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) shown(screen, R.id.swipeToLoadLayout);
        // The assert right after this shows the refresh really began, so the wait below cannot
        // pass before any refresh has happened.
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertEquals(cheapest, texts(screen, R.id.item_snap_recycler_tv_goods_name));
    }

    /** Waits for the shown page's goods and its banner's picture. */
    private void waitForPage(String... titles) throws Exception {
        final List<String> expected = Arrays.asList(titles);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View picture = shown(screen, R.id.img_new_banner);
                // Both the titles and a loaded banner drawable are required, because the picture
                // can arrive after the list.
                return expected.equals(texts(screen, R.id.item_snap_recycler_tv_goods_name))
                        && picture != null && ((ImageView) picture).getDrawable() != null;
            }
        });
    }

    /** The first shown view with the id, or null. */
    private static View shown(View view, int id) {
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window. A view with the same id on a hidden page is therefore skipped, and the copy on
        // the visible page is returned.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        // The walk is depth-first with children in order, and the first hit wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
