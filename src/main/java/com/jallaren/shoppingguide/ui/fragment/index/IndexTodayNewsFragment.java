/*
 * Hosts the home "today" page: a tab strip and a swipeable pager whose title, banner, goods list
 * and tabs are loaded by a TodayNewsPresenter, plus a drop-down grid panel for jumping straight to
 * a page. initViews creates the presenter and inflateView inflates the layout, storing the panel
 * and floating-button views in static fields. onCreateView binds the annotated fields, initData
 * starts the presenter loads and wires the clicks, and onDestroyView releases all of it. The panel
 * views, the panel state and the presenter are static, so the static helpers refreshData,
 * handleBackKey and toggleDeployPanel act on whichever instance assigned them last. Static getters
 * hand the floating-button views to other classes.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.jallaren.shoppingguide.ui.activity.GoodsSearchActivity;
import com.jallaren.shoppingguide.ui.fragment.views.TabPageViews;
import com.jallaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.jallaren.shoppingguide.ui.widget.DragFloatView;
import com.jallaren.shoppingguide.ui.widget.HackyViewPager;
import com.jallaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jallaren.shoppingguide.util.log.LogUtil;

/**
 * Implements TabPageViews by returning its bound views from the get methods, and OnClickListener
 * for the title search bar.
 */
public class IndexTodayNewsFragment extends BaseFragment implements
        View.OnClickListener, TabPageViews {

    /**
     * Static, assigned in initViews and cleared when the view is destroyed, so refreshData and the
     * grid and panel callbacks fail if they run before initViews has run on some instance.
     */
    private static TodayNewsPresenter presenter;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    /**
     * Like the other static views filled in inflateView, this lets the static getter work without
     * an instance, but the getter returns null once onDestroyView has cleared the field.
     */
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    private CustomTabLayout tabLayout;

    private static LinearLayout popLayout;

    private static ImageView deployIcon;

    private static GridView deployGrid;

    private static Animation deployIconAnim;

    private static Animation deployGridAnim;

    private static Animation popLayoutAnim;

    private static TextView chosenTypeText;

    private static View popCloseView;

    /**
     * 0 means the grid panel is closed and 1 means it is open. toggleDeployPanel sets the value,
     * and the deploy click reads it to choose between opening and closing.
     */
    private static int popState;

    //统计总页数的文本
    private static TextView totalNumText;
    private static TextView currentNumText;

    public static View getCutLineView() {
        return cutLineView;
    }

    private static View cutLineView;

    //悬浮按钮
    private static LinearLayout floatBtnNumLayout;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    private static LinearLayout floatBtnToTopLayout;

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static void refreshData() {
        presenter.initTitle();
        presenter.loadBanner();
        presenter.refreshGoodsList();//刷新数据时不需要重新拉取tab
    }

    //跳转到指定页面
    private void switchPage(int position) {
        // The panel is closed first so its dismiss animation runs while the pager smooth-scrolls.
        // The grid position is used directly as the page index, so the grid items must follow the
        // pager's page order.
        toggleDeployPanel(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * Returns true to consume the key. For the back key, it closes the panel and returns true only
     * while the panel is showing, otherwise it returns false so the caller handles back. Any other
     * key code also returns true. It needs popLayout, so it only works between inflateView and
     * onDestroyView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                toggleDeployPanel(false);
            } else {
                result = false;
            }
        }
        return result;
    }

    //初始化九宫格界面
    private void initDeployGrid() {
        // This runs every time the panel opens, so the grid is reloaded each time.
        // setOnItemClickListener replaces the previous listener rather than adding another.
        presenter.loadDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                // Choosing a page also hides the floating button group.
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    //点击标题搜索条时跳转搜索页
    private void openSearch() {
        // The panel is closed before the search screen starts so it is not still open on return.
        toggleDeployPanel(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // The tab layout is inflated with attachToRoot false and then added explicitly. tabLayout
        // is then looked up inside tab, so tab must already be bound when this runs.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        presenter.initTitle();//初始化title文字
        presenter.loadBanner();//拉取banner图片
        presenter.loadGoodsList();//拉取列表数据
        presenter.loadTabs();//拉取tab数据
        linearTitleTodaySearch.setOnClickListener(this);//用于title搜索的监听

        //init pop layout panel & set on click listener
        popState = 0;
        // popState was reset to closed just above, so the first deploy click opens the panel.
        // popCloseView is one of the ways to close it again.
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDeployPanel(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This animation is only attached, not started. It gives toggleDeployPanel a
                // non-null deployIconAnim to reset on the open path.
                deployIconAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployIcon.setAnimation(deployIconAnim);
                if (popState == 0) {
                    initDeployGrid();
                    toggleDeployPanel(true);
                } else if (popState == 1) {
                    toggleDeployPanel(false);
                    // Closing from the deploy button also makes the pager non-focusable.
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Each call replaces the shared static presenter, so the last instance to run initViews
        // owns it.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation supplies the view. Binding then fills every @Bind field through
        // the generated ViewBinder, which fails if any of those ids is missing from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * These TabPageViews getters return bound fields, which are null after unbinding. Several
     * return views named differently from the method, for example getNumLayout returns the title
     * logo layout and getFloatLayout the error-reload layout, so callers depend on this mapping.
     */
    @Override
    public LinearLayout getNumLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getNumView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getIconView() {
        return imageTitleTodayLogo;
    }

    //新建create method
    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag is stored in the arguments Bundle under the key "tag".
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field of the base class. The static panel and floating-button views are
        // looked up from it here.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        //bind nine picture pop view controls
        popLayout = rootView.findViewById(R.id.layout_today_pop);
        deployIcon = rootView.findViewById(R.id.img_today_deploy);
        deployGrid = rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, so getters such as getViewPager return null from here
        // on.
        ButterKnife.unbind(this);
        // The static views and the presenter would keep this view tree and its activity alive.
        presenter = null;
        popLayout = null;
        deployIcon = null;
        deployGrid = null;
        chosenTypeText = null;
        popCloseView = null;
        totalNumText = null;
        currentNumText = null;
        cutLineView = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnLayout = null;
        titleNewLayout = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public LinearLayout getFloatLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getBackTopIcon() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getDividerView() {
        return viewCutLineIndicator;
    }

    private static LinearLayout titleNewLayout;

    /**
     * Because this method is static, activity must be a static field inherited from BaseFragment.
     * Opening always plays the show animations and sets popState to 1. Closing does nothing unless
     * popLayout is currently shown.
     */
    private static void toggleDeployPanel(boolean isShown) {
        if (isShown) {
            // Relies on deployIconAnim already being assigned, which the deploy click does just
            // before calling here.
            deployIconAnim.reset();
            deployIconAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployIcon.startAnimation(deployIconAnim);
            popLayout.setVisibility(View.VISIBLE);
            deployGridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(deployGridAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            if (popLayout.isShown()) {
                // The dismiss animations run while popLayout stays visible. It is hidden only in
                // onAnimationEnd, so the grid can be seen sliding away.
                deployIconAnim.reset();
                deployIconAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployIcon.startAnimation(deployIconAnim);
                deployGridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(deployGridAnim);
                popLayoutAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener is attached after startAnimation and still receives the start and
                // end callbacks, because the animation begins on the next drawn frame.
                deployGridAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The close area is made clickable again once the panel is gone.
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState is set immediately rather than at animation end, so a deploy click
                // during the dismiss animation takes the open path.
                popState = 0;
            }
        }
    }

    //响应独立触发单击事件
    @Override
    public void onClick(View view) {
        // initData registers this listener only on the search bar. Any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.linear_title_today_search: {
                openSearch();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}
