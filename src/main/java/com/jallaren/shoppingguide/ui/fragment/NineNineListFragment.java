/*
 * Shows one category of 9.9 goods as a paged, two-column grid and hands the loading work to a
 * NineNineListPresenterImpl. The fragment gives that presenter its views through the
 * RadioListViews getters, including the sort RadioGroup. newInstance stores the category in the
 * arguments, and inflateView reads it back. onCreateView binds the views, initViews builds the
 * presenter, and initData sets up the grid, marks the fragment prepared and makes the first
 * loadData call. loadData does anything only while both visibleToUser and prepared are true. On
 * the first load it initialises the presenter and requests data; after that it only records the
 * scroll position. The floating buttons and counters come from IndexNineNineFragment's static
 * getters.
 */
package com.jallaren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.list.NineNineListPresenterImpl;
import com.jallaren.shoppingguide.presenter.list.contract.NineNineListPresenter;
import com.jallaren.shoppingguide.ui.fragment.views.RadioListViews;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;
import com.jallaren.shoppingguide.util.SpaceItemDecoration;

/**
 * 9.9 商品分页列表
 *
 */

public class NineNineListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RadioListViews {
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
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initData. loadData reads its first visible position only once the list already
     * has an adapter.
     */
    private GridLayoutManager gridLayoutManager; // 列表的布局管理器
    /**
     * Stays "" unless inflateView finds a non-empty "categoryTag" argument, and is handed out by
     * getPageType.
     */
    private String category = ""; // 列表所属分类

    /**
     * Null until initViews runs, so initViews must come before any loadData call.
     */
    private NineNineListPresenter presenter;

    //newInstance构造器方法传入该Fragment页面所携带的参数
    public static NineNineListFragment newInstance(String category) {
        // The category goes through the arguments Bundle under "categoryTag" so inflateView can
        // read it back with getArguments().
        Bundle args = new Bundle();
        args.putString("categoryTag", category);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // prepared becomes true only in initData, so any call before then does nothing.
        if (visibleToUser && prepared) {
            // The position is reset to 1 on every visible pass. The else branch overwrites it with
            // the real scroll position.
            presenter.setPosition(1);
            // 判断是不是第一次加载数据
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    // The first load passes the code 70002; a pull-to-refresh passes 70001
                    // instead.
                    presenter.load(70002);
                }
            } else {
                // 不是第一次加载数据
                presenter.setPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // The grid has two spans, so positions 0 and 1 share the first row. The context comes from
        // getActivity(), not from the activity field.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager); // 设置成两列网格
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006,8)); // 分页item的间距
        // 准备完成
        prepared = true;
        // Called after prepared is set so the first load can happen here. The refresh listener is
        // attached only after this.
        loadData();
        // 刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // The presenter receives this fragment as its view, so every getter below is what the
        // presenter sees.
        presenter = new NineNineListPresenterImpl(this);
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
    public String getPageType() {
        return category;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        // This and the next four getters return views from IndexNineNineFragment's static getters,
        // not from this fragment's layout.
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getContentLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return IndexNineNineFragment.getCurrentNumView();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexNineNineFragment.getTotalNumView();
    }

    @Override
    public LinearLayout getLeftLayout() {
        return IndexNineNineFragment.getToTopLayout();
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
        // A pull-to-refresh asks the presenter to load again with code 70001.
        presenter.load(70001); // 需要刷新了
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and it is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // This needs the arguments that newInstance sets; getArguments() returns null for an
        // instance created without them.
        Bundle bundle = getArguments();
        String categoryTag = bundle.getString("categoryTag");
        // TextUtils.isEmpty is true for both null and "". In either case category keeps its
        // default "".
        if (!TextUtils.isEmpty(categoryTag)) {
            category = categoryTag;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super.onDestroyView() clears every bound view field to null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
