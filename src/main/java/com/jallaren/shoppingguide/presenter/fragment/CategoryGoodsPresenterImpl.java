/*
 * Runs a category tab's goods grid on the shared list presenter. The page's views fill the base
 * roles, and an image head and an order-bar head sit above the goods. The head's bar and the
 * page's floating bar are kept on one order, and each answer's image goes into the image head.
 * initList must run before the first load, since onAnswer writes to the head it creates.
 */
package com.jallaren.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.jallaren.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.jallaren.shoppingguide.presenter.BaseGoodsListPresenter;
import com.jallaren.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.jallaren.shoppingguide.ui.fragment.views.RadioGridViews;

import org.json.JSONObject;

/**
 * 类目商品: the category image and order bar heads, then the goods of the category
 * (list=category, cid = the page type).
 */
public class CategoryGoodsPresenterImpl extends BaseGoodsListPresenter implements GoodsListPresenter {
    private RadioGridViews views;
    private TodayCategoryListHeader1VH imageHead;

    public CategoryGoodsPresenterImpl(RadioGridViews views) {
        // Grid cells, not linear rows. 70002 is one of the codes fetchGoods treats as a first
        // load, so the loading layout shows on the first load, on retry and on an order change.
        super(views.getHostActivity(), false, 70002);
        this.views = views;
        recyclerView = views.getRecyclerView();
        swipeLayout = views.getSwipeLayout();
        floatLayout = views.getHeaderLayout();
        currentNumView = views.getTitleView();
        totalNumView = views.getSubtitleView();
        toTopLayout = views.getFooterLayout();
        dividerView = views.getDividerView();
        floatOrderLayout = views.getLeftLayout();
        errorLayout = views.getRightLayout();
        retryButton = views.getRetryButton();
        loadingLayout = views.getBottomLayout();
    }

    @Override
    public void initList() {
        imageHead = new TodayCategoryListHeader1VH(inflate(R.layout.item_category_header1), activity);
        TodayCategoryListHeader2VH orderHead = new TodayCategoryListHeader2VH(
                inflate(R.layout.item_category_header2), activity);
        orderHead.showOrderBar();
        // The image head is view type 1 and the order bar type 2; both go in before setUpList sets
        // the adapter.
        adapter.addHead(imageHead);
        adapter.addHead(orderHead);
        setUpList(views.getLayoutManager());
        bindOrderBar(orderHead.orderRadioGroup);
    }

    /**
     * The page's own order bar floats over the list only while the list is off its top.
     */
    @Override
    public void initOrderBy() {
        floatOrderLayout.setVisibility(View.GONE);
        bindOrderBar(views.getRadioGroup());
    }

    @Override
    public void loadGoods(int code) {
        fetchGoods(code);
    }

    @Override
    public void updatePosition(int position) {
        showPosition(position);
    }

    @Override
    protected String goodsPath() {
        // For example, page type 12 with sort 2 gives "goods?list=category&cid=12&sort=2".
        return "goods?list=category&cid=" + views.getPageType() + "&sort=" + sort;
    }

    @Override
    protected void onAnswer(JSONObject answer) {
        imageHead.bindImage(answer.optString("image"));
    }
}
