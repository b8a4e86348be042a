/*
 * Exposes a list screen's views: a BetterRecyclerView paired with a LinearLayoutManager, a
 * SwipeToLoadLayout, header, footer, content and side layouts, title labels and a retry button.
 * Here getPageType returns an int, and the footer is a RelativeLayout rather than a LinearLayout.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;

public interface LinearListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getPageType();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    RelativeLayout getFooterLayout();

    LinearLayout getContentLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLeftLayout();

    LinearLayout getRightLayout();

    LinearLayout getBottomLayout();

    Button getRetryButton();
}
