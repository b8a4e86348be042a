package com.jallaren.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallaren.shoppingguide.util.screen.ScreenUtil;

/**
 * Space between list items: 10010 (the linear DDQ list) puts the space under each row; the
 * grids (10001, 10003, 10006) put even space round the goods cells and none on the heads.
 * A goods cell is an item of view type 0; any other view type is a head, and heads come first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Every grid of the app has two columns.
     */
    private static final int SPANS = 2;

    private int type;
    private int dp;

    public SpaceItemDecoration(int type, int dp) {
        this.type = type;
        this.dp = dp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // dp is turned into pixels on every call, using the parent's context.
        int space = ScreenUtil.dpToPx(parent.getContext(), dp);
        if (type == 10010) {
            outRect.set(0, 0, 0, space);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Heads, and views with no adapter position such as items being removed, get no space.
        if (position < 0 || adapter == null || adapter.getItemViewType(position) != 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int heads = 0;
        // This counts the heads before the first goods cell and never goes past position, since
        // heads come first.
        while (heads < position && adapter.getItemViewType(heads) != 0) {
            heads++;
        }
        // For example, with two heads, position 5 gives index 3, which is column 1 in the second
        // row.
        int index = position - heads;
        int column = index % SPANS;
        // space at both outer edges and between the columns, each cell the same width
        outRect.left = space - column * space / SPANS;
        // For example, with 16 px: column 0 gets left 16 and right 8, column 1 gets left 8 and
        // right 16. The gap between them is 16, and every cell loses 24.
        outRect.right = (column + 1) * space / SPANS;
        // Only the first row gets space on top, so rows are spaced by their bottoms alone.
        outRect.top = index < SPANS ? space : 0;
        outRect.bottom = space;
    }
}
