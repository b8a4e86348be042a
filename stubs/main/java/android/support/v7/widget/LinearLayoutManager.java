/*
 * Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: items one per
 * row in the stand-in RecyclerView.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        this(context, OrientationHelper.VERTICAL, false);
    }

    /** Only vertical, not reversed, layouts are made. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** The adapter position of the first item visible at the current scroll, or -1 with no items. */
    public int findFirstVisibleItemPosition() {
        if (recyclerView == null || recyclerView.items.isEmpty()) {
            return -1;
        }
        int scrollY = recyclerView.getScrollY();
        for (int position = 0; position < recyclerView.items.size(); position++) {
            View item = recyclerView.items.get(position);
            if (recyclerView.itemTop(item) + item.getHeight() > scrollY) {
                return position;
            }
        }
        return 0;
    }
}
