/*
 * Shows newly listed goods as a two-column grid with pull-to-refresh, serving as the
 * SimpleListViews view for a NewsArrivalPresenterImpl. The fragment binds its widgets, hands them
 * to the presenter through getters, and forwards the first load and refreshes to it. Header,
 * counter, footer and divider views, and refreshData itself, come from static members of
 * IndexTodayNewsFragment rather than from this layout. Loading starts only when BaseFragment's
 * visibleToUser and prepared flags are both true, and initData is what sets prepared.
 */
package com.jallaren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.jallaren.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.jallaren.shoppingguide.ui.fragment.views.SimpleListViews;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jallaren.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日好券 -- 新券上架
 */

public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener, SimpleListViews {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Created in initViews. loadData and onRefresh call it, so initViews must run before either.
     */
    private NewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;

    @Override
    public void initViews() {
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getContentLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    /**
     * The bottom layout given to the presenter is the error-reload panel.
     */
    @Override
    public LinearLayout getBottomLayout() {
        return linearErrorReload;
    }

    /**
     * A refresh requested by the presenter goes to IndexTodayNewsFragment's static refreshData
     * instead of reloading this grid here.
     */
    @Override
    public void refreshData() {
        IndexTodayNewsFragment.refreshData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int i) {

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Pull-to-refresh and the first load in loadData both pass 60003 to the presenter.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoods(60003);
    }

    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Follows the same flow as the category page but has no order-by group. updatePosition(1)
     * comes first. With no adapter yet, initList and loadGoods run. Otherwise the position becomes
     * the first visible item, which is -1 when nothing is shown.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && prepared) {
            presenter.updatePosition(1);
            //如果是第一次获取数据，直接初始化化数据，否则计算当前显示的第一个item的位置再请求
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadGoods(60003);
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Unlike the category page, this sets the refresh listener only after loadData has run, so the
     * first load can start before pull-to-refresh is connected. The decoration uses 10001 here,
     * where the category page uses 10003.
     */
    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        prepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle b) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival,
                container, false);
    }

    /**
     * Unbinding after super.onDestroyView nulls the bound fields. Any later call to
     * getRecyclerView, getSwipeLayout or getBottomLayout then returns null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
