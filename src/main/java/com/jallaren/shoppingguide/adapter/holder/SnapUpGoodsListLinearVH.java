/*
 * Renders one goods entry as a list row. The constructor binds the views through ButterKnife.
 * bindData loads the image with Glide, fills the coupon, sales and price text, and chooses between
 * two title layouts from getIs_tmall.
 */
package com.jallaren.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.model.GoodsNormalBean;
import com.jallaren.shoppingguide.util.format.PriceFormatUtil;
import com.jallaren.shoppingguide.util.picload.PicUrlUtil;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {


    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;


    private Context context;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }


    public void bindData(GoodsNormalBean goodsBean, int position) {


        Glide.with(context).load(PicUrlUtil.getUrl(goodsBean.getImage(), 40001)).b().c()
                .into(item_snap_recycler_image_goods_pic);
        // For 0, the title gets two full-width spaces and a tab in front, leaving room where the
        // flag layout is shown; any other value shows the plain title and hides the flag. Both
        // branches set visibility because recycled rows keep their earlier state.
        if (goodsBean.getIs_tmall() == 0) {
            item_snap_recycler_tv_goods_name.setText("\u3000\u3000\t" + goodsBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(goodsBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatUtil.format(goodsBean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(goodsBean.getSell_num());

        item_snap_recycler_tv_goods_price.setText(PriceFormatUtil.format(goodsBean.getPrice()));

    }
}
