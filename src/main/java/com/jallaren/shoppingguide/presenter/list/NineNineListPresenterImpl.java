/*
 * Drives one 9.9 tab's list on top of BaseGoodsListPresenter. The constructor maps the
 * RadioListViews parts onto the inherited view fields. init adds the ad banner head, sets up the
 * list and binds the radio group as the order bar. load and setPosition hand straight to
 * fetchGoods and showPosition. goodsPath builds the request from the encoded tab and the inherited
 * sort field, and showBanner fills the banner that init stored, so init must come first.
 */
package com.jallaren.shoppingguide.presenter.list;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jallaren.shoppingguide.adapter.holder.AdBannerHolder;
import com.jallaren.shoppingguide.model.db.Ad_Popularize_Data;
import com.jallaren.shoppingguide.presenter.BaseGoodsListPresenter;
import com.jallaren.shoppingguide.presenter.list.contract.NineNineListPresenter;
import com.jallaren.shoppingguide.ui.activity.WebActivity;
import com.jallaren.shoppingguide.ui.fragment.views.RadioListViews;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A 9.9 page: the ad banner head, then the goods of the page's tab (list=nine, tab = the page type).
 */
public class NineNineListPresenterImpl extends BaseGoodsListPresenter implements NineNineListPresenter {
    private RadioListViews views;
    private ConvenientBanner<Ad_Popularize_Data> banner;

    public NineNineListPresenterImpl(RadioListViews views) {
        // Passes false where the DDQ list passes true; the values go to the base as they stand.
        super(views.getHostActivity(), false, 70002);
        this.views = views;
        recyclerView = views.getRecyclerView();
        swipeLayout = views.getSwipeLayout();
        // The header layout is the float group here, where the DDQ list uses its footer.
        floatLayout = views.getHeaderLayout();
        currentNumView = views.getTitleView();
        totalNumView = views.getSubtitleView();
        toTopLayout = views.getLeftLayout();
        errorLayout = views.getRightLayout();
        retryButton = views.getRetryButton();
        loadingLayout = views.getBottomLayout();
        bannerPlace = "ad";
    }

    @Override
    public void init() {
        banner = addBannerHead();
        setUpList(views.getLayoutManager());
        // Binding the page's radio group is the one init step the DDQ list does not have.
        bindOrderBar(views.getRadioGroup());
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
        String tab;
        try {
            // The tab is URL encoded as UTF-8, so a tab of a b is sent as a+b.
            tab = URLEncoder.encode(views.getPageType(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this fallback to the raw tab is
            // not reached in practice.
            tab = views.getPageType();
        }
        // sort is the inherited field, read on each call, so every request carries the order
        // current at that time.
        return "goods?list=nine&tab=" + tab + "&sort=" + sort;
    }

    @Override
    protected void showBanner(JSONArray banners) {
        // One bean per array entry, in array order, so a page's position is its index in items.
        final List<Ad_Popularize_Data> items = new ArrayList<>();
        for (int i = 0; i < banners.length(); i++) {
            items.add(new Ad_Popularize_Data(banners.optJSONObject(i)));
        }
        // Replaces the banner's pages with this call's items and turns them every 3000 ms.
        banner.setPages(new CBViewHolderCreator<AdBannerHolder>() {
            @Override
            public AdBannerHolder createHolder() {
                AdBannerHolder holder = new AdBannerHolder();
                holder.setItemClickListener(new AdBannerHolder.AdBannerClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The click reads the items list made in this call, so it opens the link
                        // of the ad shown at that position.
                        WebActivity.open(activity, items.get(position).getLink());
                    }
                });
                return holder;
            }
        }, items).startTurning(3000);
    }
}
