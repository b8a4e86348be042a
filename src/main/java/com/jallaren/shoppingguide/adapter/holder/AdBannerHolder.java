/*
 * Supplies one page of a ConvenientBanner carousel for ad entries: createView inflates the page
 * layout and keeps its image view, and UpdateUI, which depends on that view already existing,
 * loads the entry's image URL with Picasso and forwards taps, with the page position, to the
 * listener registered through setItemClickListener.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.model.db.Ad_Popularize_Data;
import com.squareup.picasso.Picasso;

public class AdBannerHolder implements Holder<Ad_Popularize_Data> {
    private View rootView;
    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        bannerImage = rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, final Ad_Popularize_Data bean) {
        // A new click listener replaces the old one on every update, so a tap always reports the
        // position of the page bound last.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        Picasso.with(context).load(bean.getImg_url())
                .into(bannerImage);
    }
    public void setItemClickListener(AdBannerClickListener listener) {
        this.listener = listener;
    }

    private AdBannerClickListener listener;

    public interface AdBannerClickListener {
        public void onItemClick(View v, int position);
    }
}
