/*
 * Stand-in for the support library's android.support.v4.app.FragmentPagerAdapter: the pages of a
 * ViewPager, each made through the adapter's FragmentManager.
 */
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes page position's fragment and puts its view into container; returns the fragment. */
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls getItem every time; the support library first reuses the fragment it already made
        // for this position.
        Fragment fragment = getItem(position);
        fragmentManager.add(container, fragment);
        return fragment;
    }
}
