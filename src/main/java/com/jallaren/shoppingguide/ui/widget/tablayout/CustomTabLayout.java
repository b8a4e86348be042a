/*
 * Builds one title per tab and keeps the highlight in step with the pager. setViewPager replaces
 * the row's children with new texts whose clicks set the pager's page, and it registers a page
 * listener that restyles them. markSelected assumes every child is one of these texts, in tab
 * order, so child i matches page i.
 */
package com.jallaren.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app655909.R;

import java.util.List;

/**
 * A row of tab titles over a ViewPager: a click shows that page, and the shown page's title is
 * marked (bold, accent colour).
 */
public class CustomTabLayout extends LinearLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One text per entry, in order, sharing the width.
     */
    public void setViewPager(final ViewPager viewPager, List<TabEntry> entries) {
        // Clears the texts from any earlier call so the row holds only the new tabs.
        removeAllViews();
        for (int i = 0; i < entries.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(entries.get(i).getTitle());
            text.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives every text an equal share of the row's width.
            text.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Copied to a final local so each click listener keeps its own tab index.
            final int index = i;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // true animates the change, and onPageSelected then marks the tab.
                    viewPager.setCurrentItem(index, true);
                }
            });
            addView(text);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener fires only on later changes, so the page already shown is marked here.
        markSelected(viewPager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = (TextView) getChildAt(i);
            boolean selected = i == position;
            // Every text is restyled on each call, so the previous selection loses its bold type
            // and accent colour.
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            text.setTextColor(getResources().getColor(selected ? R.color.accent : R.color.text_sub));
        }
    }
}
