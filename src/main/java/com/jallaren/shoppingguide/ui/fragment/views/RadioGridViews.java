/*
 * Exposes the views of a grid screen that includes a RadioGroup: the host activity, a
 * BetterRecyclerView with a GridLayoutManager, a SwipeToLoadLayout, header, content, footer, left,
 * right and bottom layouts, title labels, a retry button and a divider. It has every getter of
 * RadioListViews with the same types, plus getFooterLayout and getDividerView.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * @desc View操作接口
 */
public interface RadioGridViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageType();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getContentLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    RadioGroup getRadioGroup();

    LinearLayout getLeftLayout();

    LinearLayout getRightLayout();

    LinearLayout getBottomLayout();

    Button getRetryButton();

    View getDividerView();
}
