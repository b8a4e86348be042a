/*
 * Exposes a smaller set of list-screen views. It uses a plain RecyclerView instead of
 * BetterRecyclerView and has no page type or retry button. It adds refreshData, the only method
 * across these interfaces that is an action rather than a getter.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * @desc View操作接口
 */
public interface SimpleListViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getContentLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    View getDividerView();

    LinearLayout getBottomLayout();

    void refreshData();

    GridLayoutManager getLayoutManager();
}
