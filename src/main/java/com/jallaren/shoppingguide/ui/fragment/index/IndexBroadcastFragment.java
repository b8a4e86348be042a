/*
 * Shows a fixed broadcast screen. It inflates fragment_index_broadcast, gets its views bound
 * through the base class and IndexBroadcastFragment$$ViewBinder, and sets the progress bar to 48
 * once the view is built. loadData and initViews are empty, so becoming visible starts no loading
 * here.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.widget.AvaterCircleImageView;

/**
 * @desc 直播 Fragment
 */

public class IndexBroadcastFragment extends BaseFragment {

    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

    /**
     * 是否可以返回
     */
    public static boolean isBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK; every other key code gives true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

        // The Handler is created on the thread running onCreateView, so the runnable runs on that
        // looper after onCreateView has returned. barProgressBar is already bound, because the
        // base class binds before it calls initData.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                barProgressBar.setProgress(48);

            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base onCreateView has already bound these fields to the same root view, so this call
        // assigns them a second time.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class binds against rootView and returns it, so it must be set here.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, this nulls all ten bound fields through the binder's
        // unbind.
        ButterKnife.unbind(this);
    }

}
