/*
 * Stand-in for the support library's android.support.v7.widget.GridLayoutManager: rows of spans
 * cells in the stand-in RecyclerView; a SpanSizeLookup may let an item take several cells.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spans;
    SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A spanCount below 1 is kept here; the support library throws IllegalArgumentException
        // for it.
        spans = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (recyclerView != null) {
            recyclerView.rebuild();
        }
    }

    public abstract static class SpanSizeLookup {
        /** The number of cells the item at position takes. */
        public abstract int getSpanSize(int position);
    }
}
