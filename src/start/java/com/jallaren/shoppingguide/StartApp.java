/*
 * Launches IndexActivity under Robolectric with native graphics and waits until the Today list
 * shows at least one goods title. It then keeps the main looper running for about two more seconds
 * so that picture loads can land. After that it prints the bottom tab labels, the category tab
 * labels, the title line and the goods titles. Finally it draws the decor view into a bitmap and
 * writes it as a PNG. The server is started and stopped by the @Before and @After methods of
 * ServerTestBase around this method.
 */
package com.jallaren.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the app under Robolectric, its host here: runs the shop server stand-in, opens
 * IndexActivity, waits until the Today tab has loaded, prints what the screen shows and saves a
 * screenshot to target/start-screen.png. Not one of the tests: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are attached
        // and laid out.
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View screen = activity.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes as soon as any shown view with this id holds a goods title.
                return !texts(screen, R.id.item_snap_recycler_tv_goods_name).isEmpty();
            }
        });
        // Let the pictures arrive too.
        long end = System.currentTimeMillis() + 2000;
        // Each pass calls waitUntil with a condition that is always true, so it idles the main
        // looper for 20 ms and returns at once; the sleep gives the background threads real time,
        // and their posted results run on the next pass.
        while (System.currentTimeMillis() < end) {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return true;
                }
            });
            Thread.sleep(50);
        }

        System.out.println("Tabs: " + childTexts(activity.findViewById(R.id.tab_index_bottom)));
        System.out.println("Categories: " + childTexts(screen.findViewById(R.id.custom_smart_text_tab)));
        System.out.println("Title: " + ((TextView) screen.findViewById(R.id.tv_title_today_hot_search_desc)).getText());
        System.out.println("Goods: " + texts(screen, R.id.item_snap_recycler_tv_goods_name));

        // The size comes from the laid-out decor view; the draw below renders the whole window as
        // it is now.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory the run starts in.
        OutputStream out = new FileOutputStream("target/start-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Collects only the direct children that are TextViews and skips any other child.
     */
    private static List<String> childTexts(View view) {
        List<String> found = new ArrayList<>();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                found.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return found;
    }
}
