/*
 * Runs the new-arrival page of the today tab on the shared list presenter: a turning banner head
 * above a grid of new goods. The banner entries are requested under place "today" alongside each
 * goods load. The page has no loading layout and no floating order bar, so those roles stay null
 * and the base skips them. initList must run before the first answer, because showBanner writes to
 * the banner it creates.
 */
package com.jallaren.shoppingguide.presenter.fragment;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.holder.TodayNewBannerHolder;
import com.jallaren.shoppingguide.model.TodayNewBannerBean;
import com.jallaren.shoppingguide.presenter.BaseGoodsListPresenter;
import com.jallaren.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.jallaren.shoppingguide.ui.activity.WebActivity;
import com.jallaren.shoppingguide.ui.fragment.views.SimpleListViews;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 新券上架: the today banner head, then the new goods (list=new).
 */
public class NewsArrivalPresenterImpl extends BaseGoodsListPresenter implements NewsArrivalPresenter {
    private SimpleListViews views;
    private ConvenientBanner<TodayNewBannerBean> banner;

    public NewsArrivalPresenterImpl(SimpleListViews views) {
        // 60003 is one of the first-load codes of fetchGoods; with no loading layout here, it only
        // hides the error layout before the request.
        super(views.getHostActivity(), false, 60003);
        this.views = views;
        recyclerView = views.getRecyclerView();
        swipeLayout = views.getSwipeLayout();
        floatLayout = views.getHeaderLayout();
        currentNumView = views.getTitleView();
        totalNumView = views.getSubtitleView();
        toTopLayout = views.getFooterLayout();
        dividerView = views.getDividerView();
        // This page has no loading layout; its error layout is the bottom layout.
        errorLayout = views.getBottomLayout();
        // The reload button sits inside the error layout, so the error layout must be set first.
        retryButton = errorLayout.findViewById(R.id.btn_error_reload);
        bannerPlace = "today";
    }

    @Override
    public void initList() {
        banner = addBannerHead();
        setUpList(views.getLayoutManager());
    }

    @Override
    public void loadGoods(int code) {
        fetchGoods(code);
    }

    @Override
    public void updatePosition(int position) {
        showPosition(position);
    }

    /**
     * Retry also refreshes the host Today page.
     */
    @Override
    protected void retry() {
        super.retry();
        views.refreshData();
    }

    @Override
    protected String goodsPath() {
        return "goods?list=new";
    }

    @Override
    protected void showBanner(JSONArray banners) {
        final List<TodayNewBannerBean> items = new ArrayList<>();
        // Each entry becomes a bean in answer order, so a banner position indexes the same entry
        // in items.
        for (int i = 0; i < banners.length(); i++) {
            items.add(new TodayNewBannerBean(banners.optJSONObject(i)));
        }
        // The pages turn by themselves every 3000 ms; a click opens the link of the entry at the
        // clicked position in a WebActivity.
        banner.setPages(new CBViewHolderCreator<TodayNewBannerHolder>() {
            @Override
            public TodayNewBannerHolder createHolder() {
                TodayNewBannerHolder holder = new TodayNewBannerHolder();
                holder.setItemClickListener(new TodayNewBannerHolder.TodayNewBannerClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        WebActivity.open(activity, items.get(position).getLink());
                    }
                });
                return holder;
            }
        }, items).startTurning(3000);
    }
}
