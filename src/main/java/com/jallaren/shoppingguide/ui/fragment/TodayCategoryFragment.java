/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, order-by radio buttons, an
 * error panel and a loading panel. It serves as the RadioGridViews view for a
 * CategoryGoodsPresenterImpl: the fragment binds the widgets, hands them out through getters and
 * forwards lifecycle and refresh events to the presenter, which does the loading. The category id
 * arrives as the "cid" argument, is read in inflateView and reaches the presenter through
 * getPageType. Loading waits until BaseFragment's visibleToUser and prepared flags are both true,
 * and prepared is only set once initData has configured the grid.
 */
package com.jallaren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.fragment.CategoryGoodsPresenterImpl;
import com.jallaren.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.jallaren.shoppingguide.ui.fragment.views.RadioGridViews;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;
import com.jallaren.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日好券 -- 类目商品
 */

public class TodayCategoryFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, RadioGridViews {


    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;


    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Set in initViews. loadData and onRefresh both call it, so initViews must have run before
     * either of them.
     */
    private GoodsListPresenter presenter;

    /**
     * Null until initData creates it, so getLayoutManager returns null before then, and so does
     * the scroll-position branch of loadData.
     */
    private GridLayoutManager layoutManager;
    /**
     * A separate IndexTodayNewsFragment created along with this fragment. The header, content,
     * title, subtitle, footer and divider getters all return views taken from it, not from this
     * fragment's own layout.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    /**
     * Stays at its initial value unless inflateView finds a non-empty "cid" argument.
     */
    private String categoryId = "";

    @Override
    public void initViews() {
        // 设置相关的属性封装到CategoryGoodsPresenterImpl类中
        presenter = new CategoryGoodsPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The presenter receives the category id as its page type.
     */
    @Override
    public String getPageType() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return newsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getContentLayout() {
        return newsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return newsFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return newsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return newsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    /**
     * The presenter's left, right and bottom layouts map to the order-by row, the error-reload
     * panel and the loading panel, in that order.
     */
    @Override
    public LinearLayout getLeftLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public LinearLayout getRightLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }


    @Override
    public View getDividerView() {
        return newsFragment.getCutLineView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pull-to-refresh passes 70001 to the presenter, while the first load in loadData passes
     * 70002. The presenter decides what each code means.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    /**
     * Only the category id goes into the arguments, and inflateView reads it back under the same
     * "cid" key.
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs both for the first load and when the fragment becomes visible again. Both branches call
     * updatePosition(1) first. A null adapter counts as the first load, so the list, then the
     * order-by group, then the goods are initialised in that order. Otherwise the position is
     * replaced with the first visible item: for example 6 if item 6 is at the top, or
     * RecyclerView's -1 when no item is shown.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && prepared) {
            presenter.updatePosition(1);
            //如果是第一次获取数据，直接初始化化数据，否则计算当前显示的第一个item的位置再请求
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderBy();
                presenter.loadGoods(70002);
            } else {
                presenter
                        .updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Configures the bound grid with fixed size, two columns, spacing and the refresh listener. It
     * then sets prepared and calls loadData, so a fragment that became visible before this point
     * gets its first load here.
     */
    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        //初始化着滑动状态
        mSwipeToLoadLayout.setOnRefreshListener(this);
        prepared = true;
        loadData();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle b) {
        // Keeps the inflated layout in rootView without attaching it to container.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container,
                false);
        // Reads the arguments set by newInstance. TextUtils.isEmpty treats both null and "" as
        // empty, and either leaves categoryId unchanged.
        Bundle bundle = getArguments();
        String cid = bundle.getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }

        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after super.onDestroyView(), so callbacks arriving later see null fields.
        ButterKnife.unbind(this);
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
