/*
 * Hosts a two-page ViewPager of NineNineListFragment instances under a custom tab strip, with
 * titles taken from the nine_nine_tab_name string array. inflateView also stores five
 * floating-button views in static fields. Static getters expose them, and they return null once
 * onDestroyView has cleared them along with the ButterKnife fields. initData, which the base
 * onCreateView calls after binding, does all of the setup; loadData and onClick are empty.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.BaseFragmentAdapter;
import com.jallaren.shoppingguide.ui.fragment.NineNineListFragment;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jallaren.shoppingguide.ui.widget.tablayout.TabEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 首页--9.9 精选 Fragment
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    private BaseFragmentAdapter adapter;
    private String[] tabNames;

    private CustomTabLayout tabLayout;
    private List<TabEntry> tabEntries = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * 查看多少件的layout
     */
    private static LinearLayout floatNumLayout;
    /**
     * 返回顶部layout
     */
    private static LinearLayout toTopLayout;
    /**
     * 悬浮布局
     */
    private static RelativeLayout floatBtnLayout;
    /**
     * 当前数列表的数量
     */
    private static TextView currentNumView;
    /**
     * 当前总数量
     */
    private static TextView totalNumView;

    /**
     * These getters return what the most recent inflateView stored, or null after onDestroyView,
     * so callers must handle null.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public IndexNineNineFragment() {
    }

    /**
     * Because the tag travels in the arguments bundle under "tag", it survives when the system
     * recreates the fragment through the no-argument constructor.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // With attachToRoot false, inflate returns the indicator view itself, and addView then
        // attaches it to tab. The findViewById below searches that subtree.
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        // Only indexes 0 and 1 get a page, so the array needs at least two entries; otherwise
        // tabNames[1] throws ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(
                R.array.nine_nine_tab_name);
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> moudleTypeNameList = Arrays.asList(tabNames);
        adapter.setData(moudleTypeNameList, fragments);
        viewpager.setAdapter(adapter);
        // One TabEntry is made per name, in the same order as the pages, so tab i matches page i:
        // for two names, tab 0 shows page 0.
        for (String name : moudleTypeNameList) {
            TabEntry tabEntry = new TabEntry();
            tabEntry.setTitle(name);
            tabEntries.add(tabEntry);
        }
        tabLayout.setViewPager(viewpager, tabEntries);
        // With two pages, a limit of 2 keeps both page fragments alive whichever page is shown.
        viewpager.setOffscreenPageLimit(2);
    }


    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call has already bound the fields and run initData, so this bind repeats the
        // assignment.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定 ButterKnife 框架，这里的 this 指 Fragment
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // These views are found with plain findViewById and kept in static fields, so
        // ButterKnife.unbind does not clear them; onDestroyView nulls them by hand.
        currentNumView = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumView = rootView.findViewById(R.id.tv_float_btn_num_total);

        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 取消绑定 ButterKnife 框架
        ButterKnife.unbind(this);
        // The static views would keep this view tree and its activity alive.
        currentNumView = null;
        totalNumView = null;
        floatNumLayout = null;
        toTopLayout = null;
        floatBtnLayout = null;
    }

    @Override
    public void onClick(View v) {
    }
}
