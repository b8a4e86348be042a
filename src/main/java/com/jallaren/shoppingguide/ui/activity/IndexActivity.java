/*
 * Hosts the six index tabs. onCreate builds the pages in a fixed order and gives them, with the
 * tab names, to the pager adapter. It then ties the bottom tab bar to the same pager, so
 * tabNames[i], tab i and page i all match. onKeyDown asks the shown page's static handler first
 * and falls back to the normal key handling only when that handler returns false.
 */
package com.jallaren.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.BaseFragmentAdapter;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.jallaren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jallaren.shoppingguide.ui.widget.HackyViewPager;
import com.jallaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jallaren.shoppingguide.ui.widget.tablayout.TabEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页: the six index tabs in a pager over a bottom tab bar. Keys go to the shown tab's static
 * handler first.
 */
public class IndexActivity extends AppCompatActivity {

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        viewPager = findViewById(R.id.viewpager_index);

        // The array must hold at least six names, because indexes 0, 2 and 5 are read below and
        // one tab is made per name.
        String[] tabNames = getResources().getStringArray(R.array.index_tab_name);
        // Order matters: a page's place in this list is the number the tab bar selects and that
        // onKeyDown switches on.
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(
                IndexTodayNewsFragment.newInstance(tabNames[0]),
                new IndexDdqFragment(),
                IndexNineNineFragment.newInstance(tabNames[2]),
                new IndexBroadcastFragment(),
                new IndexShopCarFragment(),
                IndexPersonalFragment.newInstance(tabNames[5]));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(Arrays.asList(tabNames), pages);
        viewPager.setAdapter(adapter);
        // A limit of six keeps every other page alive while the user swipes, so returning to a tab
        // does not rebuild it.
        viewPager.setOffscreenPageLimit(pages.size());

        List<TabEntry> tabEntries = new ArrayList<>();
        // One entry per name, in the same order as the pages, so each tab title sits over its own
        // page.
        for (String name : tabNames) {
            TabEntry tabEntry = new TabEntry();
            tabEntry.setTitle(name);
            tabEntries.add(tabEntry);
        }
        ((CustomTabLayout) findViewById(R.id.tab_index_bottom)).setViewPager(viewPager, tabEntries);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Page 2 has no case, so on the 9.9 tab every key goes straight to the default handling.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexDdqFragment.isBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // The short circuit skips the default handling whenever the shown page's handler returned
        // true.
        return handled || super.onKeyDown(keyCode, event);
    }
}
