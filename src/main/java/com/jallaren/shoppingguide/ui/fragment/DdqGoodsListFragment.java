/*
 * Shows one page type of goods as a vertical, paged list and hands the loading work to a
 * DdqGoodsListPresenterImpl. The fragment gives that presenter its views through the
 * LinearListViews getters. newInstance stores the type in the arguments, and inflateView reads it
 * back. onCreateView binds the views, initViews builds the presenter, and initData sets up the
 * list, marks the fragment prepared and makes the first loadData call. loadData does anything only
 * while both visibleToUser and prepared are true. On the first load it initialises the presenter
 * and requests data; after that it only records the scroll position. Several getters return views
 * held statically by DdqActivity rather than this fragment's own views. pauseState is static and
 * shared by every instance.
 */
package com.jallaren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.list.DdqGoodsListPresenterImpl;
import com.jallaren.shoppingguide.presenter.list.contract.DdqGoodsListPresenter;
import com.jallaren.shoppingguide.ui.activity.DdqActivity;
import com.jallaren.shoppingguide.ui.fragment.views.LinearListViews;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;
import com.jallaren.shoppingguide.util.SpaceItemDecoration;
import com.jallaren.shoppingguide.util.log.LogUtil;

/**
 * Ddq 商品分页列表
 *
 */

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, LinearListViews {
    /**
     * Views below are filled by ButterKnife.bind in onCreateView and set to null again in onDestroyView(), so
     * they are only usable between those two calls.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initData. loadData reads its first visible position only once the list already
     * has an adapter.
     */
    private LinearLayoutManager layoutManager; // 列表的布局管理器
    /**
     * Set from the "typeTag" argument in inflateView, 0 if the key is absent, and handed out by
     * getPageType.
     */
    private int typeTag = 0;//类型标记
    private int pageIndex = 0;
    /**
     * Static, so all instances share one value: 0 after the latest onResume and 1 after the latest
     * onPause, whichever ran last.
     */
    public static int pauseState = 0;// 记录暂停状态

    /**
     * Null until initViews runs, so initViews must come before any loadData call.
     */
    private DdqGoodsListPresenter presenter;// 页面loadData的抽象层

    //newInstance构造器方法传入该Fragment页面所携带的参数
    public static DdqGoodsListFragment newInstance(int type) {
        // The type goes through the arguments Bundle, not a constructor, so inflateView can read
        // it back with getArguments() under the same "typeTag" key.
        Bundle args = new Bundle();
        args.putInt("typeTag", type);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + visibleToUser);
        // prepared becomes true only in initData, so any call before then does nothing. The call
        // made from initData is the first one that can load.
        if (visibleToUser && prepared) {
            // The position is reset to 1 on every visible pass. The else branch overwrites it with
            // the real scroll position.
            presenter.setPosition(1);
            // 判断是不是第一次加载数据
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    // init runs before the first load, which passes the code 70004; a
                    // pull-to-refresh passes 70001 instead.
                    presenter.init();
                    presenter.load(70004);
                }
            } else {
                // 不是第一次加载数据
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // The list is vertical and not reversed. The same manager is returned by getLayoutManager
        // and read by loadData.
        layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager); // 设置成上下列表
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010,8)); // 分页item的间距
        // 准备完成
        prepared = true;
        // Called after prepared is set so the first load can happen here if the page is already
        // visible. The refresh listener is attached only after this.
        loadData();
        // 刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // The presenter receives this fragment as its view, so every getter below is what the
        // presenter sees.
        presenter = new DdqGoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getPageType() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The header the presenter gets is this fragment's empty-state layout.
     */
    @Override
    public RelativeLayout getHeaderLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFooterLayout() {
        // This and the next three getters return views from DdqActivity's static getters, not from
        // this fragment's layout.
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getContentLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return DdqActivity.getCurrentNumView();
    }

    @Override
    public TextView getSubtitleView() {
        return DdqActivity.getTotalNumView();
    }

    @Override
    public LinearLayout getLeftLayout() {
        return DdqActivity.getFloatLeftLayout();
    }

    @Override
    public LinearLayout getRightLayout() {
        // The right layout is the error and reload container.
        return linearErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has returned the view, so every @Bind field is
        // filled only from this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getBottomLayout() {
        // The bottom layout is the loading indicator.
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh asks the presenter to load again with code 70001, unlike the 70004
        // used for the first load.
        presenter.load(70001); // 需要刷新了
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and it is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // This needs the arguments that newInstance sets; getArguments() returns null for an
        // instance created without them.
        Bundle bundle = getArguments();
        typeTag = bundle.getInt("typeTag", 0);
    }

    /**
     * Unbinding after super.onDestroyView() clears every bound view field to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks every instance as resumed, because the field is static.
        pauseState = 0;
        LogUtil.log("onFragment--->onResume" + pauseState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks every instance as paused; a later onResume on any instance sets the value back to
        // 0.
        pauseState = 1;
        LogUtil.log("onFragment--->onPause" + pauseState);
    }
}
