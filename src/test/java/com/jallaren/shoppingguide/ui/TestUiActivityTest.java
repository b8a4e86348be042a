/*
 * Checks that TestUiActivity's button animates the name text. The test pauses the choreographer so
 * frames follow the looper clock, then advances that clock by hand. Before the click the name
 * shows the app name. 200 ms after the click it shows a prefix of the target that is shorter than
 * the target. After one more second it shows the full target text.
 */
package com.jallaren.shoppingguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TestUiActivityTest extends ServerTestBase {

    /** The button animates the app name to its text, a few letters at a time. */
    @Test
    public void buttonAnimatesAppName() {
        // Frames follow the looper clock, so the animation can be seen half-way.
        ShadowChoreographer.setPaused(true);
        TestUiActivity activity = Robolectric.buildActivity(TestUiActivity.class).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.htv_app_name);
        assertEquals("好物券", name.getText().toString());

        activity.findViewById(R.id.btn_open_text).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        String part = name.getText().toString();
        // The target has 6 characters, so a length under 6 that is still a prefix shows the
        // animation stopped part-way.
        assertTrue(part, part.length() < 6 && "好物券007".startsWith(part));

        // The extra second of looper time lets the animation run to its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("好物券007", name.getText().toString());
    }
}
