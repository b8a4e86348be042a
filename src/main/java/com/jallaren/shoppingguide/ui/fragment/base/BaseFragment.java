/*
 * Abstract base for the app's fragments that fixes the order of view setup and turns visibility
 * changes into load calls. onCreateView asks the subclass to inflate rootView, stores the host
 * activity in a static field shared by every subclass, binds ButterKnife, then calls initViews
 * before initData. setUserVisibleHint calls lazyLoad when shown and onInvisible when hidden.
 */
package com.jallaren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * @desc 根fragment
 */
public abstract class BaseFragment extends Fragment {
    public final String className = getClass().getName();
    protected boolean prepared;
    protected static Activity activity;
    protected View rootView;
    protected boolean visibleToUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflateView must assign rootView, because ButterKnife.bind and the return value both use
        // it.
        inflateView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 控件初始化
     */
    public abstract void initViews();

    /**
     * 懒加载
     **/
    protected void lazyLoad() {
        loadData();
    }

    // 可见性变化：可见时懒加载，否则回调 onInvisible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs whenever the hint changes, even before the view exists, so loadData
        // implementations must check their own readiness, such as prepared.
        if (getUserVisibleHint()) {
            this.visibleToUser = true;
            lazyLoad();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    protected void onInvisible() {
    }
}
