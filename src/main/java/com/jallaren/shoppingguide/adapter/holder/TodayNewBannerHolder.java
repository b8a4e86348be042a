/*
 * Supplies one page of a ConvenientBanner carousel for TodayNewBannerBean entries: createView
 * inflates the page and keeps its image view, and UpdateUI then loads the entry's image with Glide
 * and sends taps, with the page position, to the listener set through setItemClickListener.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.model.TodayNewBannerBean;
import com.jallaren.shoppingguide.util.picload.PicUrlUtil;

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {
    private View rootView;
    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        bannerImage = rootView.findViewById(R.id.img_new_banner);

        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, TodayNewBannerBean data) {

        // Replaced on every update so the captured position is always that of the page bound last.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        // The image URL is passed through PicUrlUtil.getUrl with the constant 40003 before Glide
        // loads it into the page.
        Glide.with(context).load(PicUrlUtil.getUrl(data.getImage(),40003)).c().into(bannerImage);
    }

    public void setItemClickListener(TodayNewBannerClickListener listener) {
        this.listener = listener;
    }

    private TodayNewBannerClickListener listener;

    public interface TodayNewBannerClickListener {
         void onItemClick(View v, int position);
    }
}
