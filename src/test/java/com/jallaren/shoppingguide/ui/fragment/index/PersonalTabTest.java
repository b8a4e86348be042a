/*
 * Opens the Me tab of IndexActivity and checks what it shows and where its entries lead. It covers
 * the cache size and version, clearing the cache, the four trade entries and four info entries
 * that open WebActivity, the share chooser and the update dialog. Intents are read from the
 * activity's shadow in the order they were started. The update check goes to the test server, and
 * its dialog appears asynchronously.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;
import com.jallaren.shoppingguide.ui.activity.IndexActivity;
import com.jallaren.shoppingguide.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** The Me tab, the sixth bottom tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest extends ServerTestBase {
    private IndexActivity activity;

    /**
     * Child 5 of the bottom bar is the sixth tab.
     */
    private void openMeTab() {
        ((ViewGroup) activity.findViewById(R.id.tab_index_bottom)).getChildAt(5).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity also takes the intent off the queue, so each click is checked
        // against its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCacheSizeAndVersionAndClearsCache() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // 12288 bytes is 12 × 1024, which the tab shows as 12.0KB. The file is written before the
        // tab opens so that the size read for it includes the file.
        FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.bin"));
        out.write(new byte[12288]);
        out.close();
        openMeTab();
        assertEquals("12.0KB", text(R.id.tv_personal_cache_size));
        assertEquals("1.0", text(R.id.tv_personal_version_name));

        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // After clearing, the size reads 0B.
        assertEquals("0B", text(R.id.tv_personal_cache_size));
    }

    @Test
    public void tradeAndItemPagesOpenWebActivity() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        openMeTab();
        // The two arrays run in parallel. Trade entry i opens the mlapp page named tradeUrls[i]
        // with intentType 30001 + i, so the cart gets 30001 and the orders page gets 30002, the
        // value WebActivityTest opens with.
        int[] trades = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics,
                R.id.linear_to_after_sale};
        String[] tradeUrls = {"cart", "olist", "logistics", "refund"};
        for (int i = 0; i < trades.length; i++) {
            Intent intent = click(trades[i]);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://h5.m.taobao.com/mlapp/" + tradeUrls[i] + ".html",
                    intent.getStringExtra("WebViewaddress"));
            assertEquals(30001 + i, intent.getIntExtra("intentType", 0));
        }
        int[] items = {R.id.linear_personal_foot, R.id.linear_personal_suggestion,
                R.id.linear_personal_service, R.id.linear_personal_about_us};
        String[] pages = {"foot", "feedback", "service", "about"};
        for (int i = 0; i < items.length; i++) {
            Intent intent = click(items[i]);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://127.0.0.1:8360/page/" + pages[i], intent.getStringExtra("WebViewaddress"));
            // Info pages load from the test server and carry no intentType extra at all.
            assertEquals(false, intent.hasExtra("intentType"));
        }
    }

    @Test
    public void sharesAndOffersTheNewerVersion() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        openMeTab();
        Intent chooser = click(R.id.linear_personal_share);
        // Share goes through a chooser whose wrapped intent is a plain ACTION_SEND carrying the
        // share text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("好物券：每天都有好券，快来看看", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.linear_personal_update).performClick();
        // The update check answers asynchronously, so the test polls until a dialog exists.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本 1.1 可以下载了：http://127.0.0.1:8360/page/download",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button click posted, so the download intent has
        // been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8360/page/download", view.getDataString());
    }
}
