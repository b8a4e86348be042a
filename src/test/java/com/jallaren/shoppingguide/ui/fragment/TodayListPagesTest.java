/*
 * Walks the Today tab of IndexActivity, which is the page shown after setup, against the test
 * server. It covers the new-arrivals page with its banner and the 女装 category with its header
 * picture, goods cells, order buttons, float counter and back-to-top. Two tests stop the server to
 * force the error layout and then start it again on port 8360, the port in the URLs the app is
 * expected to open, before pressing retry. The helpers look only at the visible page and poll
 * until the expected titles appear, because loads finish asynchronously.
 */
package com.jallaren.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;
import com.jallaren.shoppingguide.server.ShopServer;
import com.jallaren.shoppingguide.ui.activity.IndexActivity;
import com.jallaren.shoppingguide.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The Today tab's list pages: new arrivals and a category page. */
@RunWith(RobolectricTestRunner.class)
public class TodayListPagesTest extends ServerTestBase {
    /**
     * Expected titles, in the server's default order, for the new-arrivals page and for the 女装
     * category.
     */
    private static final List<String> NEW = Arrays.asList("碎花雪纺连衣裙", "针织开衫外套", "坚果礼盒",
            "冻干草莓脆", "无线充电器", "香薰蜡烛");
    private static final List<String> WOMEN = Arrays.asList("碎花雪纺连衣裙", "纯棉短袖T恤", "高腰阔腿牛仔裤",
            "针织开衫外套", "百搭帆布包");
    private IndexActivity activity;
    private View screen;

    /** The today banner and the new goods; a refresh, a failed refresh and its retry. */
    @Test
    public void newArrivalPage() throws Exception {
        // start leaves the new-arrivals list loaded, so the banner is already on screen here.
        start();
        final ImageView picture = (ImageView) shown(screen, R.id.img_new_banner);
        // The picture loads after the list, so the test waits for its drawable before clicking.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return picture.getDrawable() != null;
            }
        });
        picture.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8360/page/today1", opened.getStringExtra("WebViewaddress"));

        refresh(NEW);
        // With the server down, the next refresh fails. The wait needs both the error layout and
        // the end of refreshing, so retry is pressed only after the failed refresh is over.
        server.stop();
        swipe().setRefreshing(true);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(screen, R.id.linear_error_reload) != null && !swipe().isRefreshing();
            }
        });
        // The new server is assigned back to the server field, so the field holds the running
        // server again.
        server = ShopServer.start(8360);
        shown(screen, R.id.btn_error_reload).performClick();
        waitForGoods(NEW);
        // A successful retry removes the error layout from the visible page.
        assertNull(shown(screen, R.id.linear_error_reload));
    }

    /** A category page shows its picture and goods; refresh; the float count and to-top. */
    @Test
    public void categoryPage() throws Exception {
        start();
        openWomen();
        waitForGoods(WOMEN);
        // Like the banner, the header picture loads after the goods.
        final ImageView picture = (ImageView) shown(screen, R.id.image_category_list_header1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return picture.getDrawable() != null;
            }
        });
        refresh(WOMEN);

        View floatGroup = screen.findViewById(R.id.relative_float_btn);
        // The float group is hidden at the top of the list. Scrolling down by 400 pixels shows it,
        // with the counter at position 3 of 5 goods.
        assertFalse(floatGroup.isShown());
        ((ScrollView) shown(screen, R.id.swipe_target)).scrollTo(0, 400);
        assertTrue(floatGroup.isShown());
        assertEquals(Arrays.asList("3", "5"), Arrays.asList(texts(screen, R.id.tv_float_btn_num_current).get(0),
                texts(screen, R.id.tv_float_btn_num_total).get(0)));
        // Back-to-top scrolls to 0, resets the counter to 1 and hides the group again.
        shown(screen, R.id.linear_float_btn_to_top).performClick();
        assertFalse(floatGroup.isShown());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals(0, shown(screen, R.id.swipe_target).getScrollY());
    }

    /** A category page whose load fails shows the error layout; retry loads it. */
    @Test
    public void categoryLoadFailsAndRetries() throws Exception {
        start();
        // Stopping the server after start keeps the new-arrivals page loaded while the category's
        // first load fails.
        server.stop();
        openWomen();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(screen, R.id.linear_error_reload) != null;
            }
        });
        server = ShopServer.start(8360);
        shown(screen, R.id.btn_error_reload).performClick();
        waitForGoods(WOMEN);
        assertNull(shown(screen, R.id.linear_error_reload));
    }

    /** Each order button reloads the category in its order: newest, most sold, cheapest, stored. */
    @Test
    public void categoryOrders() throws Exception {
        start();
        openWomen();
        waitForGoods(WOMEN);
        // Each order is waited for in turn. The last button, average, brings back the server's
        // default order held in WOMEN.
        order(R.id.rbt_order_by_latest, "针织开衫外套", "碎花雪纺连衣裙", "高腰阔腿牛仔裤", "纯棉短袖T恤", "百搭帆布包");
        order(R.id.rbt_order_by_sell, "纯棉短袖T恤", "针织开衫外套", "碎花雪纺连衣裙", "高腰阔腿牛仔裤", "百搭帆布包");
        order(R.id.rbt_order_by_price, "纯棉短袖T恤", "百搭帆布包", "碎花雪纺连衣裙", "针织开衫外套", "高腰阔腿牛仔裤");
        order(R.id.rbt_order_by_average, WOMEN.toArray(new String[0]));
    }

    /** A goods cell: rank, price and coupon without trailing zeros, the new flag on the new goods. */
    @Test
    public void goodsCells() throws Exception {
        start();
        openWomen();
        waitForGoods(WOMEN);
        // Ranks follow the list position; price and coupon are compared as the strings shown.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), texts(screen, R.id.item_snap_recycler_rank));
        assertEquals(Arrays.asList("29", "9.9", "59", "49.9", "19.9"),
                texts(screen, R.id.item_snap_recycler_tv_goods_price));
        assertEquals(Arrays.asList("5", "3", "10", "10", "5"),
                texts(screen, R.id.item_snap_recycler_tv_goods_coupon));
        // Only the first and fourth cells show the flag, and they are the two 女装 goods that also
        // appear in NEW.
        assertEquals(Arrays.asList(true, false, false, true, false), newFlags(screen, new ArrayList<Boolean>()));
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        screen = activity.getWindow().getDecorView();
        // Every test starts from the loaded new-arrivals page, which is reached without any tab
        // click.
        waitForGoods(NEW);
    }

    /** Clicks the category tab 女装. */
    private void openWomen() {
        ((ViewGroup) screen.findViewById(R.id.custom_smart_text_tab)).getChildAt(1).performClick();
    }

    private void order(int button, String... titles) throws Exception {
        // The click reloads the list, and waitForGoods blocks until the new order is on screen.
        shown(screen, button).performClick();
        waitForGoods(Arrays.asList(titles));
    }

    private void refresh(List<String> titles) throws Exception {
        // Checking isRefreshing right away proves the refresh started, so the wait below cannot
        // succeed on a layout that never refreshed.
        swipe().setRefreshing(true);
        assertTrue(swipe().isRefreshing());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe().isRefreshing();
            }
        });
        // After a refresh, the list must be the same as it was before.
        assertEquals(titles, texts(screen, R.id.item_snap_recycler_tv_goods_name));
    }

    private SwipeToLoadLayout swipe() {
        // The layout is looked up on every call instead of being kept, so each call returns the
        // one on the page visible at that moment.
        return (SwipeToLoadLayout) shown(screen, R.id.swipeToLoadLayout);
    }

    private void waitForGoods(final List<String> titles) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The lists must be exactly equal: every title present, in this order, with
                // nothing extra.
                return titles.equals(texts(screen, R.id.item_snap_recycler_tv_goods_name));
            }
        });
    }

    /** The first shown view with the id, or null. */
    private static View shown(View view, int id) {
        // isShown holds only when the view and all its ancestors are visible in a window, so views
        // with the same id on hidden pages are passed over.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** For each shown goods cell, whether its new flag shows. */
    private static List<Boolean> newFlags(View view, List<Boolean> found) {
        // A flag is counted only when its parent cell is shown, which keeps cells of hidden pages
        // out. The value recorded is the flag's own visibility.
        if (view.getId() == R.id.item_snap_recycler_linear_new_flag && ((View) view.getParent()).isShown()) {
            found.add(view.isShown());
        }
        // The walk is pre-order, so flags are listed in the order their cells sit in the tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            newFlags(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
