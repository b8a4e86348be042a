/*
 * Renders one goods entry in a two-column ranked grid. The constructor binds the views and works
 * out a square picture side from the screen width, once per holder. bindData, called for each
 * position, resizes the picture to that square, shows a one-based rank, loads the image with Glide
 * and fills coupon, price, title and sales text. It also shows or hides the new badge and the
 * video tag.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.model.GoodsNormalBean;
import com.jallaren.shoppingguide.util.format.PriceFormatUtil;
import com.jallaren.shoppingguide.util.picload.PicUrlUtil;
import com.jallaren.shoppingguide.util.screen.ScreenUtil;

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_linear_video_tag)
    LinearLayout item_snap_recycler_linear_video_tag;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;

    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;

    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    private Context context;
    /**
     * Side in pixels used for both width and height of the picture; set once here, not on each
     * bind.
     */
    private int imageSize;

    public SnapUpGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        double imageMargin = 0;
        // Half the screen width after subtracting the margin in pixels, with integer division
        // dropping any remainder: a 1081 px wide screen with a zero-pixel margin gives 540.
        imageSize = (context.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dpToPx(context, imageMargin)) / 2;
    }


    public void bindData(GoodsNormalBean goodsBean, int position) {


        // The cast requires the picture's parent in the item layout to be a RelativeLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        lp.height = imageSize;
        lp.width = imageSize;
        item_snap_recycler_image_goods_pic.setLayoutParams(lp);

        // Ranks are one-based: position 0 shows "1" and position 9 shows "10".
        item_snap_recycler_rank.setText((position+1)+"");

        Glide.with(context).load(PicUrlUtil.getUrl(goodsBean.getImage(), 40001))
                .b()
                .c()
                .into(item_snap_recycler_image_goods_pic);
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatUtil.format(goodsBean.getCoupon_value()));

        // Both branches set visibility because a recycled holder keeps what the previous item
        // left; the badge shows only when getIs_new returns 0.
        if (goodsBean.getIs_new() == 0) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // The video tag shows only when getIs_video returns exactly 1; any other value hides it.
        if (goodsBean.getIs_video() == 1){
            item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        item_snap_recycler_tv_goods_name.setText(goodsBean.getTitle());
        item_snap_recycler_tv_goods_price.setText(PriceFormatUtil.format(goodsBean.getPrice()));
        item_snap_recycler_tv_sale_num.setText(goodsBean.getSell_num());

    }
}
