/*
 * Drives GoodsSearchActivity by typing a keyword and clicking the search button, then reads the
 * goods titles shown. A matching keyword must list exactly two titles, in that order; the test
 * waits for them because the answer arrives from a background load. A whitespace-only keyword must
 * raise the refusal toast right away and leave the list empty.
 */
package com.jallaren.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest extends ServerTestBase {

    /** A keyword lists the goods whose titles hold it. */
    @Test
    public void keywordListsMatchingGoods() throws Exception {
        // The result is polled through waitUntil because it is posted to the main looper only
        // after the request finishes.
        final View screen = search("耳机");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Arrays.asList("蓝牙耳机", "降噪耳机").equals(texts(screen, R.id.item_snap_recycler_tv_goods_name));
            }
        });
    }

    /** A blank keyword is refused with its message and lists nothing. */
    @Test
    public void blankKeywordIsRefused() throws Exception {
        View screen = search("  ");
        assertEquals("请输入要搜索的商品", ShadowToast.getTextOfLatestToast());
        // No answer arrives later either.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen, R.id.item_snap_recycler_tv_goods_name).isEmpty());
    }

    /**
     * setup() brings the activity to resumed before the text is set and the button is clicked;
     * only the decor view is returned, since the tests only read texts from it.
     */
    private static View search(String keyword) {
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_goods_search)).setText(keyword);
        activity.findViewById(R.id.btn_goods_search).performClick();
        return activity.getWindow().getDecorView();
    }
}
