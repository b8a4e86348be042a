/*
 * Supplies one page of a ConvenientBanner carousel for DdqBannerBean entries: createView inflates
 * the page and keeps its image view, and UpdateUI, called later on that view, loads the entry's
 * URL with Glide and forwards taps with the page position to the listener set through
 * setItemClickListener.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.model.DdqBannerBean;
import com.jallaren.shoppingguide.util.picload.PicUrlUtil;

public class DdqBannerHolder implements Holder<DdqBannerBean> {
    private View rootView;
    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        bannerImage = rootView.findViewById(R.id.img_new_banner);

        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, DdqBannerBean data) {

        // Re-registered on each update so the captured position always matches the page bound
        // last.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        // The raw URL goes through PicUrlUtil.getUrl with the constant 40003 before Glide loads
        // it.
        Glide.with(context).load(PicUrlUtil.getUrl(data.getUrl(),40003)).c().into(bannerImage);
    }

    public void setItemClickListener(DdqBannerClickListener listener) {
        this.listener = listener;
    }

    private DdqBannerClickListener listener;

    public interface DdqBannerClickListener {
         void onItemClick(View v, int position);
    }
}
