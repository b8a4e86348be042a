/*
 * Shows a single header image above a category list: the constructor binds the image view and
 * takes the application context from the activity, and bindImage loads the given URL into it with
 * Glide.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.util.picload.PicUrlUtil;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {


    private Activity activity;
    private Context context;

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    private String imageUrl;


    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);

        this.activity = activity;
        // Glide is given the application context, so the load follows the app's lifecycle rather
        // than the activity's.
        this.context = this.activity.getApplicationContext();
    }

    public void bindImage(String imageUrl){
        this.imageUrl = imageUrl;
        // The stored URL goes through PicUrlUtil.getUrl with the constant 40003 before loading.
        Glide.with(context).load(PicUrlUtil.getUrl(this.imageUrl, 40003)).b().c().into(toCategoryDesc);
    }


}
