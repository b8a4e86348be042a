/*
 * Holds the sort-order header of a category list. The constructor looks up the radio group and its
 * surrounding layout by id. The radio group is public so other code can read or listen to it, and
 * showOrderBar makes the layout visible.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public RadioGroup orderRadioGroup;
    private LinearLayout orderLayout;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        orderRadioGroup = itemView.findViewById(R.id.rgp_goods_list_order_by);
        orderLayout = itemView.findViewById(R.id.linear_order);
    }

    public void showOrderBar() {
        orderLayout.setVisibility(View.VISIBLE);
        // Looks the radio group up again in the current item view, so the public field points at
        // the group inside this holder's item.
        orderRadioGroup = itemView.findViewById(R.id.rgp_goods_list_order_by);
    }





}
