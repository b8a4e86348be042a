package com.jallaren.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.GoodsListAdapter;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the goods list presenters share: the goods adapter and its heads, scrolling with the float
 * group and to-top, the goods request with its loading / refresh / error states, the order bars and
 * the banner request. Each presenter fills the role fields from its own page's views.
 */
public abstract class BaseGoodsListPresenter {
    /** The order buttons, by the sort= value each asks for. */
    private static final int[] ORDER_BUTTONS = {R.id.rbt_order_by_average, R.id.rbt_order_by_latest,
            R.id.rbt_order_by_sell, R.id.rbt_order_by_price};
    /** The grid lists have two columns. */
    private static final int GRID_SPANS = 2;

    protected final Activity activity;
    protected final GoodsListAdapter adapter;
    /** Order sent as sort=: 0 average, 1 latest, 2 sell, 3 price. */
    protected int sort;
    /** The code of the page's first load; retry and an order change load with it too. */
    private final int firstCode;
    private final List<RadioGroup> orderGroups = new ArrayList<>();
    /**
     * True while one bar's check is copied to the others, so their listeners ignore that change.
     */
    private boolean syncingOrder;
    private LinearLayoutManager layoutManager;
    /**
     * Kept as text so showPosition can put this page's total back into the shared total view. It
     * is null until the first goods answer.
     */
    private String total;

    // The page's views by role; the roles a page lacks stay null.
    protected RecyclerView recyclerView;
    protected SwipeToLoadLayout swipeLayout;
    protected View floatLayout;
    protected TextView currentNumView;
    protected TextView totalNumView;
    protected View toTopLayout;
    protected View dividerView;
    protected View floatOrderLayout;
    protected View errorLayout;
    protected View retryButton;
    protected View loadingLayout;
    protected View emptyView;
    /** The place= of the banner head, loaded with the goods. */
    protected String bannerPlace;

    /**
     * The float group is shared by the pages of a tab, so the page last scrolled or shown owns it.
     */
    private final View.OnClickListener toTopClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            recyclerView.scrollToPosition(0);
            // Hides the float group and shows position 1 at once.
            showFloat(0);
        }
    };

    protected BaseGoodsListPresenter(Activity activity, boolean linear, int firstCode) {
        this.activity = activity;
        this.firstCode = firstCode;
        adapter = new GoodsListAdapter(activity, linear);
    }

    /**
     * The server path of the goods, with the page's query.
     */
    protected abstract String goodsPath();

    /**
     * Called with each goods answer after the list is filled.
     */
    protected void onAnswer(JSONObject answer) {
    }

    /**
     * Called with the banner entries of bannerPlace.
     */
    protected void showBanner(JSONArray banners) {
    }

    /**
     * Sets the adapter (with the heads added so far) and wires scrolling, to-top and retry.
     */
    protected void setUpList(LinearLayoutManager manager) {
        layoutManager = manager;
        // Only a grid needs the lookup, which gives each head the full row.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(adapter.spanSizeLookup(GRID_SPANS));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The shown number is the first visible adapter position plus one, heads included.
                showFloat(layoutManager.findFirstVisibleItemPosition());
            }
        });
        // Set here and again in showPosition, so to-top scrolls the list of the page last scrolled
        // or shown.
        toTopLayout.setOnClickListener(toTopClick);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    protected void retry() {
        fetchGoods(firstCode);
    }

    /**
     * Loads the goods (and the banner): a first-load code shows the loading layout; any answer
     * ends a running pull-to-refresh.
     */
    protected void fetchGoods(int code) {
        // Only these codes show the loading layout; 60003 and 70002 are the first-load codes of
        // the presenters here. Other codes, such as a pull-to-refresh, leave the list showing.
        if (code == 60003 || code == 70002 || code == 70004) {
            errorLayout.setVisibility(View.GONE);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
        ApiClient.get(activity, goodsPath(), new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                JSONObject answer = (JSONObject) json;
                // Both outcomes end loading first, so the refresh indicator and the loading layout
                // close either way.
                endLoading();
                errorLayout.setVisibility(View.GONE);
                // A missing goods array gives an empty list, which shows the empty view where the
                // page has one.
                adapter.setGoods(answer.optJSONArray("goods"));
                // A missing total reads 0.
                total = String.valueOf(answer.optInt("total"));
                totalNumView.setText(total);
                if (emptyView != null) {
                    emptyView.setVisibility(adapter.getGoodsCount() == 0 ? View.VISIBLE : View.GONE);
                }
                onAnswer(answer);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.error(error);
                endLoading();
                // The goods of the last answer stay in the adapter.
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
        // The banner is requested alongside the goods, on every load including refresh and order
        // change. Either answer may come first.
        if (bannerPlace != null) {
            ApiClient.get(activity, "banners?place=" + bannerPlace, new ApiClient.Callback() {
                @Override
                public void onSuccess(Object json) {
                    showBanner((JSONArray) json);
                }

                @Override
                public void onFailure(String error) {
                    LogUtil.error(error);
                }
            });
        }
    }

    private void endLoading() {
        // Every page must set swipeLayout, while loadingLayout may be null.
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts position in the current-number view (and this page's total in the total view).
     */
    protected void showPosition(int position) {
        currentNumView.setText(String.valueOf(position));
        // Before this page's first answer the shared total view keeps what another page put there.
        if (total != null) {
            totalNumView.setText(total);
        }
        toTopLayout.setOnClickListener(toTopClick);
    }

    /**
     * Shows the float group (and divider, floating order bar) once the first visible item is past
     * the top, hides them at the top.
     */
    private void showFloat(int first) {
        // first is -1 when nothing is visible, which hides the group and shows 0.
        int visibility = first > 0 ? View.VISIBLE : View.GONE;
        floatLayout.setVisibility(visibility);
        if (dividerView != null) {
            dividerView.setVisibility(visibility);
        }
        if (floatOrderLayout != null) {
            floatOrderLayout.setVisibility(visibility);
        }
        showPosition(first + 1);
    }

    /**
     * A checked order button reloads in its order; all the page's order bars show the same order.
     */
    protected void bindOrderBar(RadioGroup group) {
        orderGroups.add(group);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // order stays -1 for an id not in ORDER_BUTTONS, and for the -1 a cleared group
                // reports.
                int order = -1;
                for (int i = 0; i < ORDER_BUTTONS.length; i++) {
                    if (ORDER_BUTTONS[i] == checkedId) {
                        order = i;
                    }
                }
                // Checking the same order again, or the echo from syncing the other bars, loads
                // nothing.
                if (order < 0 || order == sort || syncingOrder) {
                    return;
                }
                sort = order;
                // check() also reports the button it unchecks, so the other bars are not listened to meanwhile
                syncingOrder = true;
                for (RadioGroup other : orderGroups) {
                    other.check(checkedId);
                }
                syncingOrder = false;
                // Reloads with the first-load code, as a first load.
                fetchGoods(firstCode);
            }
        });
    }

    protected View inflate(int layout) {
        // Inflated against the list for its layout params but not attached; the adapter places it.
        return LayoutInflater.from(activity).inflate(layout, recyclerView, false);
    }

    /**
     * Adds the banner head (item_list_banner) and returns its banner.
     */
    @SuppressWarnings("unchecked")
    protected <T> ConvenientBanner<T> addBannerHead() {
        View view = inflate(R.layout.item_list_banner);
        // An empty holder: the banner is reached through the returned view.
        adapter.addHead(new RecyclerView.ViewHolder(view) {
        });
        // Unchecked: T must match the pages later set on this banner.
        return (ConvenientBanner<T>) view.findViewById(R.id.list_banner);
    }
}
