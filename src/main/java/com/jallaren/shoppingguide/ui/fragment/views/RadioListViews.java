/*
 * Exposes the views of a list screen that includes a RadioGroup: the host activity, a
 * BetterRecyclerView laid out by a GridLayoutManager, a SwipeToLoadLayout, header, content, left,
 * right and bottom layouts, title and subtitle labels, and a retry button. The page type is a
 * String.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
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
public interface RadioListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageType();

    RadioGroup getRadioGroup();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getContentLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLeftLayout();

    LinearLayout getRightLayout();

    LinearLayout getBottomLayout();

    Button getRetryButton();
}
