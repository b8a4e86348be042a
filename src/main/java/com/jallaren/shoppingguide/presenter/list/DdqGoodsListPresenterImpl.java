/*
 * Drives one DDQ day's list on top of BaseGoodsListPresenter. The constructor maps the
 * LinearListViews parts onto the inherited view fields. init adds the banner head and sets up the
 * list, while load and setPosition hand straight to fetchGoods and showPosition. The two protected
 * overrides supply the request path and fill the banner. init must run before any banner data is
 * shown, because showBanner uses the banner that init stores.
 */
package com.jallaren.shoppingguide.presenter.list;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jallaren.shoppingguide.adapter.holder.DdqBannerHolder;
import com.jallaren.shoppingguide.model.DdqBannerBean;
import com.jallaren.shoppingguide.presenter.BaseGoodsListPresenter;
import com.jallaren.shoppingguide.presenter.list.contract.DdqGoodsListPresenter;
import com.jallaren.shoppingguide.ui.activity.WebActivity;
import com.jallaren.shoppingguide.ui.fragment.views.LinearListViews;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A DDQ day: the DDQ banner head, then that day's goods in rows (list=ddq, type = the page type);
 * an empty answer shows the empty view.
 */
public class DdqGoodsListPresenterImpl extends BaseGoodsListPresenter implements DdqGoodsListPresenter {
    private LinearListViews views;
    private ConvenientBanner<DdqBannerBean> banner;

    public DdqGoodsListPresenterImpl(LinearListViews views) {
        super(views.getHostActivity(), true, 70004);
        this.views = views;
        recyclerView = views.getRecyclerView();
        swipeLayout = views.getSwipeLayout();
        // The footer layout is the float group in this list; the 9.9 list uses its header layout
        // instead.
        floatLayout = views.getFooterLayout();
        currentNumView = views.getTitleView();
        totalNumView = views.getSubtitleView();
        toTopLayout = views.getLeftLayout();
        errorLayout = views.getRightLayout();
        retryButton = views.getRetryButton();
        loadingLayout = views.getBottomLayout();
        // The header layout serves as the empty view here; the 9.9 constructor sets no empty view.
        emptyView = views.getHeaderLayout();
        bannerPlace = "ddq";
    }

    @Override
    public void init() {
        // Stored for showBanner, which would meet a null banner if it ran before this.
        banner = addBannerHead();
        setUpList(views.getLayoutManager());
    }

    @Override
    public void load(int code) {
        fetchGoods(code);
    }

    @Override
    public void setPosition(int position) {
        showPosition(position);
    }

    @Override
    protected String goodsPath() {
        // The page type is appended without URL encoding, unlike the 9.9 tab, so a page type of 1
        // gives goods?list=ddq&type=1.
        return "goods?list=ddq&type=" + views.getPageType();
    }

    @Override
    protected void showBanner(JSONArray banners) {
        // One bean per array entry, in array order, so a banner page's position is also its index
        // in items.
        final List<DdqBannerBean> items = new ArrayList<>();
        for (int i = 0; i < banners.length(); i++) {
            items.add(new DdqBannerBean(banners.optJSONObject(i)));
        }
        // Replaces the banner's pages with this call's items and turns them every 3000 ms.
        banner.setPages(new CBViewHolderCreator<DdqBannerHolder>() {
            @Override
            public DdqBannerHolder createHolder() {
                DdqBannerHolder holder = new DdqBannerHolder();
                holder.setItemClickListener(new DdqBannerHolder.DdqBannerClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // items is the list built in this call, so a click opens the link of the
                        // bean shown at that position.
                        WebActivity.open(activity, items.get(position).getLink());
                    }
                });
                return holder;
            }
        }, items).startTurning(3000);
    }
}
