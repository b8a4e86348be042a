/*
 * Shows the list for list=ddq with type 0 in a pull-to-refresh RecyclerView, and opens DdqActivity
 * with type -1 or 1 from the two title links. initData builds the layout manager and sets
 * prepared. loadData, reached through lazyLoad when the fragment becomes visible, attaches the
 * adapter and refresh listener and makes the first fetch. onRefresh requests the list through
 * ApiClient, passes the goods array to the adapter, and stops the spinner after success or
 * failure.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.GoodsListAdapter;
import com.jallaren.shoppingguide.ui.activity.DdqActivity;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

/**
 * @desc 首页 Ddq Fragment
 */
public class IndexDdqFragment extends BaseFragment implements OnRefreshListener {
    /**
     * These fields are filled by IndexDdqFragment$$ViewBinder and cleared when onDestroyView() unbinds.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    private LinearLayoutManager layoutManager;
    private GoodsListAdapter adapter;

    /**
     * 是否可以返回
     */
    public static boolean isBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void loadData() {
        // 今日 (type 0) 的抢购列表：第一次可见时加载，下拉时 onRefresh 再加载
        if (visibleToUser && prepared && swipeTarget.getAdapter() == null) {
            // The null-adapter check makes this setup run once per view; a recreated view has no
            // adapter, so it is set up again. layoutManager comes from initData, so prepared must
            // already be true.
            swipeTarget.setLayoutManager(layoutManager);
            adapter = new GoodsListAdapter(getActivity(), true);
            swipeTarget.setAdapter(adapter);
            // The listener is set only after the adapter exists, because onRefresh writes into
            // adapter.
            swipeToLoadLayout.setOnRefreshListener(this);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        ApiClient.get(getActivity(), "goods?list=ddq&type=0", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                // optJSONArray returns null when the response has no goods array, and that null is
                // passed to setGoods unchanged.
                adapter.setGoods(((JSONObject) json).optJSONArray("goods"));
                // Both callbacks clear the refreshing state, so the spinner stops whichever one
                // runs.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.error(error);
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        // activity is the static field the base onCreateView assigns just before initViews and
        // initData, so at this point it holds this fragment's host.
        layoutManager = new LinearLayoutManager(activity);
        prepared = true;
    }


    @Override
    public void initViews() {
        // 昨日 / 明日 open that day's list (type -1 / 1)
        View.OnClickListener dayClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both links: a click on linearTitleDdqToYtd sends type -1,
                // and any other view sends 1.
                startActivity(new Intent(getActivity(), DdqActivity.class).putExtra("type", v == linearTitleDdqToYtd ? -1 : 1));
            }
        };
        linearTitleDdqToYtd.setOnClickListener(dayClick);
        linearTitleDdqToTmr.setOnClickListener(dayClick);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定 ButterKnife 框架，这里的 this 指 Fragment
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 取消绑定 ButterKnife 框架
        ButterKnife.unbind(this);
    }
}
