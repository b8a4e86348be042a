/*
 * Declares what a free-list screen exposes to the code that drives it: the host activity, a
 * BetterRecyclerView with a GridLayoutManager, a SwipeToLoadLayout, header, footer, container and
 * loading layouts, price and time labels, and a retry button. Here getPageType returns a String.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;

public interface FreeListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageType();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    TextView getPriceView();

    TextView getTimeView();

    LinearLayout getContainerLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();
}
