/*
 * Test screen: binds a button and an HTextView, and each button click replays a line-style text
 * animation on a fixed label.
 */
package com.jallaren.shoppingguide.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;
import com.hanks.htextview.HTextView;

public class TestUiActivity extends AppCompatActivity {

    // 动画测试 --- Start
    @Bind(R.id.btn_open_text)
    Button btnOpenText;
    @Bind(R.id.htv_app_name)
    HTextView htvAppName;

    // 动画测试 --- Finish

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ui);
        // Must follow setContentView, because the binder looks the ids up in the inflated layout.
        // Before that, the fields would not be found.
        ButterKnife.bind(this);
        btnOpenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                htvAppName.setTypeface(null);
                // The animation type is set on every click before animating, so each press replays
                // the same LINE effect.
                htvAppName.setAnimateType(com.hanks.htextview.HTextViewType.LINE);
                // Animates to the same fixed label every time, so repeated clicks restart an
                // identical animation.
                htvAppName.animateText("好物券007");
            }
        });
    }
}
