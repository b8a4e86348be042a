/*
 * Stand-in for the support library's android.support.v7.widget.RecyclerView: a plain vertical
 * ScrollView that lays out every item of its adapter (no recycling), in rows of span cells under a
 * GridLayoutManager; item decorations' offsets become the items' margins.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** The item views, by adapter position. */
    final List<View> items = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        // A null layout throws NullPointerException here, while the library accepts null; a
        // manager already attached to another RecyclerView is silently taken over here, where the
        // library rejects it with IllegalArgumentException.
        layout.recyclerView = this;
        rebuild();
    }

    /** Nothing to do: every item is laid out anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls so that the item at position is at the top; a position without an item does nothing. */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < items.size()) {
            scrollTo(0, itemTop(items.get(position)));
        }
    }

    /** The adapter position of an item view, or -1. */
    public int getChildAdapterPosition(View child) {
        return items.indexOf(child);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    /** The top of an item view within the scrolled content. */
    int itemTop(View item) {
        int top = item.getTop();
        for (View parent = (View) item.getParent(); parent != content; parent = (View) parent.getParent()) {
            top += parent.getTop();
        }
        return top;
    }

    /** Makes, binds and lays out every item again. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        content.removeAllViews();
        items.clear();
        if (adapter == null) {
            return;
        }
        int spans = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spans : 1;
        GridLayoutManager.SpanSizeLookup lookup = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).spanSizeLookup : null;
        LinearLayout row = null;
        int used = 0;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            View item = holder.itemView;
            // The library throws IllegalStateException when a freshly created holder's view
            // already has a parent; this stub instead detaches the view and carries on.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            items.add(item);
            int span = lookup != null ? lookup.getSpanSize(position) : 1;
            if (row == null || used + span > spans) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spans);
                content.addView(row, new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            used += span;
            ViewGroup.LayoutParams own = item.getLayoutParams();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    own != null ? own.height : LayoutParams.WRAP_CONTENT, span);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect rect = new Rect();
                decoration.getItemOffsets(rect, item, this);
                offsets.left += rect.left;
                offsets.top += rect.top;
                offsets.right += rect.right;
                offsets.bottom += rect.bottom;
            }
            lp.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            row.addView(item, lp);
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebuilds every RecyclerView showing this adapter. */
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ItemDecoration {
        /** The offsets of view, applied as its margins. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }
}
