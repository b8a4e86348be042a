/*
 * Exercises IndexActivity's six bottom tabs against the server that ServerTestBase starts around
 * each test. start() builds a resumed activity and keeps its controller, so a test can later
 * pause, stop and destroy it. screen(), text(), goods() and shown() all read from the window's
 * decor view. The tests wait on server-loaded content through waitUntil, and idle() advances the
 * main looper by one second so panel animations can finish.
 */
package com.jallaren.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;
import com.jallaren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends ServerTestBase {
    /**
     * Replaced on every start(); backKeyOnEachTab calls start() several times, and today() uses it
     * to destroy the activity.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    /** Today shows first; each bottom tab shows its own page. */
    @Test
    public void startShowsTodayAndEachBottomTab() {
        start();
        assertEquals(Arrays.asList("今日", "限时抢", "9.9", "直播", "购物车", "我的"),
                childTexts(activity.findViewById(R.id.tab_index_bottom)));
        // Each mark is a label that only tab i's page shows; for example, after clicking tab 2,
        // its mark must be shown and tab 1's mark must be hidden.
        String[] marks = {"搜索", "今日抢购", "19.9特惠", "主播推荐", "刷新", "清除缓存"};
        assertTrue(shown(screen(), marks[0]));
        for (int i = 1; i < marks.length; i++) {
            tab(i);
            assertTrue(marks[i], shown(screen(), marks[i]));
            assertFalse(marks[i - 1], shown(screen(), marks[i - 1]));
        }
    }

    /** Tabs, a tab click, the deploy panel, the title count, the float ad and the search bar. */
    @Test
    public void today() throws Exception {
        start();
        final View tabs = screen().findViewById(R.id.custom_smart_text_tab);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for all three loads: the category tabs are built, the goods have arrived,
                // and the title count text is filled in.
                return ((ViewGroup) tabs).getChildCount() > 0 && !goods().isEmpty()
                        && text(R.id.tv_title_today_hot_search_desc).startsWith("共");
            }
        });
        assertEquals(Arrays.asList("上新", "女装", "美食", "数码", "家居"), childTexts(tabs));
        assertEquals("共 20 件好券", text(R.id.tv_title_today_hot_search_desc));

        ((ViewGroup) tabs).getChildAt(2).performClick();
        waitForGoods(Arrays.asList("麻辣牛肉干", "坚果礼盒", "手工红糖", "网红辣条大礼包", "冻干草莓脆"));

        View panel = screen().findViewById(R.id.layout_today_pop);
        screen().findViewById(R.id.linear_today_deploy).performClick();
        idle();
        GridView grid = (GridView) screen().findViewById(R.id.grid_today_deploy_pop);
        assertTrue(panel.isShown());
        assertEquals(Arrays.asList("上新", "女装", "美食", "数码", "家居"), childTexts(grid));
        // Position 3 picks the fourth category; the click both switches the goods and closes the
        // panel, which the two checks after the idle confirm.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        idle();
        assertFalse(panel.isShown());
        waitForGoods(Arrays.asList("蓝牙耳机", "快充数据线", "手机支架", "无线充电器", "降噪耳机"));

        screen().findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertTrue(panel.isShown());
        screen().findViewById(R.id.view_pop_close).performClick();
        idle();
        assertFalse(panel.isShown());

        // The ad is clickable in a meaningful way only once it is shown and its picture has
        // loaded, so both are waited for.
        final ImageView ad = (ImageView) screen().findViewById(R.id.image_float_index_ad);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ad.isShown() && ad.getDrawable() != null;
            }
        });
        ad.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8360/page/float1", web.getStringExtra("WebViewaddress"));

        screen().findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Leaving the screen lets go of Today's views.
        controller.pause().stop().destroy();
        assertNull(IndexTodayNewsFragment.getFloatBtnLayout());
    }

    /** The Live tab shows its progress at 48. */
    @Test
    public void liveShowsProgress() {
        start();
        // Index 3 is the Live tab, going by the label order asserted in the first test.
        tab(3);
        idle();
        ProgressBar bar = (ProgressBar) screen().findViewById(R.id.bar_ProgressBar);
        assertTrue(bar.isShown());
        assertEquals(48, bar.getProgress());
    }

    /**
     * The back key: Today consumes it only while the deploy panel shows (and closes it); DDQ, Live
     * and Me leave it to the activity, which closes, and consume another key.
     */
    @Test
    public void backKeyOnEachTab() {
        start();
        View panel = screen().findViewById(R.id.layout_today_pop);
        screen().findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertTrue(panel.isShown());
        // The first back press is consumed by closing the panel, so the activity stays; the second
        // one finishes the activity.
        pressBack();
        assertFalse(panel.isShown());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());

        // Tabs 1, 3 and 5 are the DDQ, Live and Me tabs; each pass calls start() for a fresh
        // activity, because the one before it is finishing.
        for (int i : new int[]{1, 3, 5}) {
            start();
            tab(i);
            // A true result means the key was consumed and did not close the activity.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
            assertFalse(activity.isFinishing());
            pressBack();
            assertTrue("tab " + i, activity.isFinishing());
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void tab(int i) {
        ((ViewGroup) activity.findViewById(R.id.tab_index_bottom)).getChildAt(i).performClick();
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private List<String> goods() {
        return texts(screen(), R.id.item_snap_recycler_tv_goods_name);
    }

    private void pressBack() {
        // A full press is sent, down then up, and the looper is then idled so that any animation
        // or finish it causes has settled before the checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Lets the main looper's clock run a second, so the panel animations end. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Passes only on exact equality, order included.
     */
    private void waitForGoods(final List<String> titles) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return goods().equals(titles);
            }
        });
        assertEquals(titles, goods());
    }

    /**
     * Every child must be a TextView, since each one is cast; the bottom bar, category tabs and
     * grid are read this way.
     */
    private static List<String> childTexts(View view) {
        List<String> found = new ArrayList<>();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            found.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return found;
    }

    /**
     * Searches depth-first and stops at the first match; isShown also needs every ancestor to be
     * visible, so text on a hidden tab page does not count.
     */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
