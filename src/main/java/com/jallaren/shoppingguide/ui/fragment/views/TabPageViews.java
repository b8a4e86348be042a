/*
 * Exposes a tabbed page's views: the host activity, the owning BaseFragment, a HackyViewPager with
 * its CustomTabLayout, a GridView, a number layout with its label and icon, a float layout, the
 * getBackTopIcon image, a DragFloatView and a divider. It has no list or refresh views.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.widget.DragFloatView;
import com.jallaren.shoppingguide.ui.widget.HackyViewPager;
import com.jallaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * @desc View操作接口
 */
public interface TabPageViews {
    LinearLayout getNumLayout();

    TextView getNumView();

    ImageView getIconView();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getFloatLayout();

    ImageView getBackTopIcon();

    DragFloatView getFloatView();

    View getDividerView();
}
