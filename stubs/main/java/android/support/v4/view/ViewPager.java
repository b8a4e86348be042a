/*
 * Stand-in for the support library's android.support.v4.view.ViewPager: a FrameLayout showing one
 * page's fragment view at a time; a page's view is made the first time it is shown.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem = -1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the old pages and shows page 0. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        currentItem = -1;
        if (adapter != null && adapter.getCount() > 0) {
            show(0);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /** Nothing to do: every page once made stays made. */
    public void setOffscreenPageLimit(int limit) {
    }

    /** Shows page item and tells the listeners it was selected. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item == currentItem) {
            return;
        }
        // Item is not clamped here, unlike the support library, which moves to the nearest page;
        // smoothScroll is ignored.
        show(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void show(int item) {
        Fragment old = pages.get(currentItem);
        if (old != null) {
            if (old.getView() != null) {
                old.getView().setVisibility(View.GONE);
            }
            old.setUserVisibleHint(false);
        }
        currentItem = item;
        Fragment page = pages.get(item);
        if (page == null) {
            page = (Fragment) adapter.instantiateItem(this, item);
            pages.put(item, page);
        }
        if (page.getView() != null) {
            page.getView().setVisibility(View.VISIBLE);
        }
        page.setUserVisibleHint(true);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}
