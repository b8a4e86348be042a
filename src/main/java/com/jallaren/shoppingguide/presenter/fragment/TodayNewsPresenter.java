/*
 * Fills the today tab's header and pager from the server. The title area gets a goods total, the
 * pager a new-arrival page followed by one page per category, the deploy grid the same tab names
 * in page order, and a floating view the first float banner. Each request ends in its own
 * callback. tabNames changes only when the categories load, so loadDeployGrid shows the names
 * known when it runs. The float layout doubles as the error layout of the tab load.
 */
package com.jallaren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.BaseFragmentAdapter;
import com.jallaren.shoppingguide.model.TodayNewBannerBean;
import com.jallaren.shoppingguide.ui.activity.WebActivity;
import com.jallaren.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.jallaren.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.fragment.views.TabPageViews;
import com.jallaren.shoppingguide.ui.widget.tablayout.TabEntry;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.net.ApiClient;
import com.jallaren.shoppingguide.util.picload.PicUrlUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the "today" index page: title, goods count, category tabs, deploy grid and the
 * floating ad.
 */
public class TodayNewsPresenter {

    private TabPageViews views;
    /**
     * Tab names in page order, read by the deploy grid.
     */
    private List<String> tabNames = new ArrayList<>();

    public TodayNewsPresenter(TabPageViews views) {
        this.views = views;
    }

    /**
     * Shows the logo and the title.
     */
    public void initTitle() {
        views.getIconView().setImageResource(R.drawable.ic_logo);
        // The number layout is shown here empty; loadGoodsTotal fills its text when the count
        // arrives.
        views.getNumLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The first load asks only for the total; the tabs come from loadTabs.
     */
    public void loadGoodsList() {
        loadGoodsTotal();
    }

    /**
     * Reloads the goods count only; the tabs stay as they are.
     */
    public void refreshGoodsList() {
        loadGoodsTotal();
    }

    //所有商品的总数显示在标题里
    private void loadGoodsTotal() {
        final Activity activity = views.getHostActivity();
        // Asks for the category list with no cid and reads only its total; a missing total shows
        // as 0.
        ApiClient.get(activity, "goods?list=category", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                int total = ((JSONObject) json).optInt("total");
                views.getNumView().setText(activity.getString(R.string.today_goods_total, total));
            }

            @Override
            public void onFailure(String error) {
                LogUtil.error(error);
            }
        });
    }

    /**
     * A new-arrival page, then one page per category, on the pager and the tab layout; on failure
     * the error layout offers a reload.
     */
    public void loadTabs() {
        final Activity activity = views.getHostActivity();
        ApiClient.get(activity, "categories", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                JSONArray categories = (JSONArray) json;
                List<String> titles = new ArrayList<>();
                List<BaseFragment> pages = new ArrayList<>();
                String newArrival = activity.getString(R.string.today_new_arrival);
                titles.add(newArrival);
                // The new-arrival page always takes index 0, so each category sits one place after
                // its index in the answer: category 0 is page 1.
                pages.add(TodayNewsArrivalFragment.newInstance(newArrival));
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    String name = category.optString("name");
                    titles.add(name);
                    pages.add(TodayCategoryFragment.newInstance(name, category.optString("cid")));
                }
                // The pages are children of the hosting fragment, so its child fragment manager
                // holds them.
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(views.getFragment().getChildFragmentManager(), activity);
                adapter.setData(titles, pages);
                // titles and pages are filled together, so each page and its title share an index,
                // as BaseFragmentAdapter needs.
                views.getViewPager().setAdapter(adapter);
                List<TabEntry> entries = new ArrayList<>();
                for (String title : titles) {
                    TabEntry entry = new TabEntry();
                    entry.setTitle(title);
                    entries.add(entry);
                }
                views.getTabLayout().setViewPager(views.getViewPager(), entries);
                // Replaced only on success; until then the deploy grid has no names.
                tabNames = titles;
                // The float layout doubles as the error layout, so a successful load hides any
                // error left from an earlier attempt.
                views.getFloatLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.error(error);
                final LinearLayout errorLayout = views.getFloatLayout();
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reload hides the error first; a further failure shows it again and sets
                        // a new listener.
                        errorLayout.setVisibility(View.GONE);
                        loadTabs();
                    }
                });
            }
        });
    }

    /**
     * The tab names in page order, so a grid position is a page index.
     */
    public void loadDeployGrid() {
        // Uses a copy of tabNames, so a later tab load does not change this grid until the method
        // runs again.
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getHostActivity(),
                android.R.layout.simple_list_item_1, new ArrayList<>(tabNames)));
    }

    /**
     * The first float banner in the floating view, its click opens the link; none: hidden.
     */
    public void loadBanner() {
        final Activity activity = views.getHostActivity();
        ApiClient.get(activity, "banners?place=float", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                JSONArray banners = (JSONArray) json;
                // An empty answer hides the floating view and sets no picture or click.
                if (banners.length() == 0) {
                    views.getFloatView().setVisibility(View.GONE);
                    return;
                }
                final TodayNewBannerBean banner = new TodayNewBannerBean(banners.optJSONObject(0));
                // The picture url comes from PicUrlUtil with code 40003 and loads into the
                // back-top icon, which then acts as the banner.
                Glide.with(activity).load(PicUrlUtil.getUrl(banner.getImage(), 40003)).c().into(views.getBackTopIcon());
                views.getBackTopIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.open(activity, banner.getLink());
                    }
                });
                views.getFloatView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.error(error);
                // A failed request hides the floating view, as when there is no banner.
                views.getFloatView().setVisibility(View.GONE);
            }
        });
    }
}
