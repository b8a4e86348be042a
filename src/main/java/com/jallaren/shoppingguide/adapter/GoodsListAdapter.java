package com.jallaren.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.jallaren.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.jallaren.shoppingguide.model.GoodsNormalBean;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The one goods adapter of the lists: the heads first (head i has view type i + 1), then the goods
 * cells of view type 0, grid cells or, in the DDQ list, linear rows.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean linear;
    private List<RecyclerView.ViewHolder> heads = new ArrayList<>();
    private List<GoodsNormalBean> goods = new ArrayList<>();

    public GoodsListAdapter(Context context, boolean linear) {
        this.context = context;
        this.linear = linear;
    }

    /**
     * Adds a head made by the caller (who keeps it to update it); heads show in the order added.
     */
    public void addHead(RecyclerView.ViewHolder head) {
        heads.add(head);
    }

    /**
     * Shows the goods of a server answer's "goods" array.
     */
    public void setGoods(JSONArray array) {
        goods = new ArrayList<>();
        // A null array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            goods.add(new GoodsNormalBean(array.optJSONObject(i)));
        }
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    /**
     * In a grid of spans columns a head takes the whole row, a goods cell one column.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup(final int spans) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spans 2 and two heads, positions 0 and 1 take both columns and position 2
                // on takes one.
                return position < heads.size() ? spans : 1;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Each head gets its own view type, so it is asked for once and its stored holder can be
        // returned. Type 0 is every goods cell.
        return position < heads.size() ? position + 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > 0) {
            // The caller's holder is returned as is, not inflated; head i is view type i + 1.
            return heads.get(viewType - 1);
        }
        if (linear) {
            return new SnapUpGoodsListLinearVH(LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_linear, parent, false), context);
        }
        return new SnapUpGoodsListGridVH(LayoutInflater.from(context)
                .inflate(R.layout.item_goods_grid, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods index is position minus the heads: two heads and position 5 give goods 3.
        int index = position - heads.size();
        // Heads are filled by the caller that keeps them, not here.
        if (index < 0) {
            return;
        }
        // The cast matches the holder that onCreateViewHolder picked with the same flag.
        if (linear) {
            ((SnapUpGoodsListLinearVH) holder).bindData(goods.get(index), index);
        } else {
            ((SnapUpGoodsListGridVH) holder).bindData(goods.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        return heads.size() + goods.size();
    }
}
