package com.jallaren.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The DDQ tab's list of today, its yesterday / tomorrow bars and the day list they open; tomorrow has no goods yet.
 */
@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest extends ServerTestBase {

    /** The tab's list of today, the day bars, each day's list and banner, its link, a refresh, the empty view. */
    @Test
    public void dayBarsOpenTheirLists() throws Exception {
        // Child 1 of the bottom bar is the DDQ tab.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) index.findViewById(R.id.tab_index_bottom)).getChildAt(1).performClick();
        // The tab's own list: today's goods in stored order, the same again after a pull.
        final View tab = (View) index.findViewById(R.id.linear_title_ddq_to_ytd).getParent().getParent();
        // tab is two levels above the yesterday bar, so changing that nesting breaks the lookup.
        // The full-width spaces and tab that lead flagged titles are part of the expected text.
        final List<String> today = Arrays.asList("碎花雪纺连衣裙", "麻辣牛肉干", "冻干草莓脆", "蓝牙耳机",
                "\u3000\u3000\t收纳盒三件套");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return today.equals(texts(tab, R.id.item_snap_recycler_tv_goods_name));
            }
        });
        // The same five titles must come back, in the same order, after the pull.
        refresh((SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout));
        assertEquals(today, texts(tab, R.id.item_snap_recycler_tv_goods_name));

        index.findViewById(R.id.linear_title_ddq_to_ytd).performClick();
        Intent yesterday = shadowOf(index).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), yesterday.getComponent().getClassName());
        // getIntExtra's default of 0 makes a missing extra fail here. Yesterday is -1 and tomorrow
        // is 1.
        assertEquals(-1, yesterday.getIntExtra("type", 0));
        // Rows of goods outside Tmall leave room before the title for the flag.
        DdqActivity day = open(yesterday, "\u3000\u3000\t纯棉短袖T恤", "\u3000\u3000\t手工红糖",
                "\u3000\u3000\t快充数据线", "加厚珊瑚绒毛毯");
        day.findViewById(R.id.img_new_banner).performClick();
        // The banner opens the web page given in the "WebViewaddress" extra.
        assertEquals("http://127.0.0.1:8360/page/ddq1",
                shadowOf(day).getNextStartedActivity().getStringExtra("WebViewaddress"));

        refresh((SwipeToLoadLayout) day.findViewById(R.id.swipeToLoadLayout));
        // Yesterday's four goods are listed again after the pull.
        assertEquals(4, texts(day.getWindow().getDecorView(), R.id.item_snap_recycler_tv_goods_name).size());

        index.findViewById(R.id.linear_title_ddq_to_tmr).performClick();
        Intent tomorrow = shadowOf(index).getNextStartedActivity();
        assertEquals(1, tomorrow.getIntExtra("type", 0));
        final DdqActivity next = Robolectric.buildActivity(DdqActivity.class, tomorrow).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Tomorrow has no goods, so the empty view showing is what ends the wait.
                return next.findViewById(R.id.relative_empty_base).isShown();
            }
        });
        assertTrue(texts(next.getWindow().getDecorView(), R.id.item_snap_recycler_tv_goods_name).isEmpty());
    }

    /** Pulls to refresh and waits until the refresh has ended. */
    private static void refresh(final SwipeToLoadLayout swipe) throws Exception {
        swipe.setRefreshing(true);
        // Checks that the refresh started; otherwise the wait below would pass at once without any
        // reload.
        assertTrue(swipe.isRefreshing());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
    }

    /** Starts DdqActivity with the intent and waits for its goods and banner picture. */
    private DdqActivity open(Intent intent, String... titles) throws Exception {
        final DdqActivity day = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        final View screen = day.getWindow().getDecorView();
        final List<String> expected = Arrays.asList(titles);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Also waits for the banner picture, so both the list and the banner have loaded
                // before the caller goes on.
                return expected.equals(texts(screen, R.id.item_snap_recycler_tv_goods_name))
                        && ((ImageView) day.findViewById(R.id.img_new_banner)).getDrawable() != null;
            }
        });
        // A filled list must not show the empty view.
        assertFalse(day.findViewById(R.id.relative_empty_base).isShown());
        return day;
    }
}
