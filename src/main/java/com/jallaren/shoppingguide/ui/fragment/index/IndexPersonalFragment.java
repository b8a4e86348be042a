/*
 * Shows the personal-centre screen: clickable rows, a header image and two text values.
 * inflateView inflates the layout, ButterKnife binds it in onCreateView, and initData wires eleven
 * rows to onClick, which routes each row to a PersonalPresenter call. initViews creates the
 * presenter with this fragment as its HeaderViews, so the presenter reaches the header widgets and
 * the host activity through the accessor methods. loadData asks the presenter for user info
 * whenever the fragment is both visible and prepared.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.jallaren.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.jallaren.shoppingguide.ui.fragment.views.HeaderViews;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, HeaderViews {


    // 个人页面 -- 个人中心 Fragment

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    private PersonalPresenter presenter;

    /**
     * Fragment 构造器
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments Bundle; nothing in this class
        // reads it back.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

        // 可见状态加载每次重新加载
        if (visibleToUser && prepared) {
            // prepared is never reset here, so every loadData call while visible re-requests the
            // user info. The call needs presenter, which initViews creates.
            presenter.loadUserInfo();
        }

    }

    @Override
    protected void initData() {


        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // prepared is set only after the listeners are attached. loadData then runs at once, so a
        // fragment that is already visible gets its data without waiting for another visibility
        // change.
        prepared = true;
        loadData();

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 引入布局
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void initViews() {
        // Passing this gives the presenter the HeaderViews accessors and getHostActivity.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {

        // Service rows pass a code to clickPersonalItem and shopping rows pass one to
        // openTradePage; each code goes to the presenter unchanged. Cache clearing, sharing and
        // update checks have their own presenter calls. A click from any other id falls through
        // with no action.
        switch (view.getId()) {

            // 我的足迹
            case R.id.linear_personal_foot:
                presenter.clickPersonalItem(20005);
                break;

            // 意见反馈
            case R.id.linear_personal_suggestion:
                presenter.clickPersonalItem(20006);
                break;

            // 服务中心
            case R.id.linear_personal_service:
                presenter.clickPersonalItem(20007);
                break;

            // 缓存清理
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;

            // 分享APP
            case R.id.linear_personal_share:
                presenter.share();
                break;

            // 检查更新
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;

            // 关于我们
            case R.id.linear_personal_about_us:
                presenter.clickPersonalItem(20008);
                break;

            // 我的订单
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;

            // 我的购物车
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;

            // 物流信息
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;

            // 售后管理
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;

        }
    }


    /**
     * The header accessors map by position, not by name: the name view is the cache-size text, the
     * value view is the version-name text, and the container is the version-name row.
     */
    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getNameView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getValueView() {
        return tvPersonalVersionName;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound fields are null until the view is recreated and bound again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key; event is not read.
     */
    public static boolean isNotBackKey(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

}
