package com.jallaren.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ui.fragment.DdqGoodsListFragment;

/**
 * The DDQ list of another day: the list of the intent's "type" (-1 yesterday, 1 tomorrow) with the
 * float group that the list reads through the static getters.
 */
public class DdqActivity extends AppCompatActivity {
    /**
     * These fields are static, so they hold the views from the most recent DdqActivity's onCreate.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;
    private static LinearLayout floatLeftLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    /**
     * The to-top layout.
     */
    public static LinearLayout getFloatLeftLayout() {
        return floatLeftLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // Set before the list is made: its presenter reads them when created.
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        currentNumView = findViewById(R.id.tv_float_btn_num_current);
        totalNumView = findViewById(R.id.tv_float_btn_num_total);
        floatLeftLayout = findViewById(R.id.linear_float_btn_to_top);

        // Without a "type" extra the list gets 0.
        DdqGoodsListFragment fragment = DdqGoodsListFragment.newInstance(getIntent().getIntExtra("type", 0));
        getSupportFragmentManager().add((ViewGroup) findViewById(R.id.frame_ddq_container), fragment);
        // The list loads once it is the page the user sees.
        fragment.setUserVisibleHint(true);
    }
}
