/*
 * Copies view references from an inflated layout into the annotated fields of an
 * IndexTodayNewsFragment, and clears them again. bind looks up each id in the source through the
 * ButterKnife Finder and casts it to the field's declared type. unbind nulls the same fifteen
 * fields, so those fields hold views only between the two calls.
 */
package com.jallaren.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;

/**
 * The type parameter lets one binder fill the fields of IndexTodayNewsFragment or any subclass,
 * because every field is reached through T.
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required. If an id is absent from the source, findRequiredView fails
		// with the quoted field description rather than leaving the field null. castView reports
		// the same description if the view has a different type.
		target.imageTitleTodayLogo = finder.castView(
				(View) finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
		target.linearTitleTodaySearch = finder.castView(
				(View) finder.findRequiredView(source, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'"), R.id.linear_title_today_search, "field 'linearTitleTodaySearch'");
		target.linearIndexTitleLogo = finder.castView(
				(View) finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
		target.tvTitleTodayHotSearchDesc = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
		target.linearTodayDeploy = finder.castView(
				(View) finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
		target.linearTab = finder.castView(
				(View) finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
		target.tab = finder.castView(
				(View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
		// The pager field is bound from the id viewpager, not from an id named after the field. A
		// change to that layout id must be matched here and in the @Bind annotation.
		target.viewPagerTodayNew = finder.castView(
				(View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPagerTodayNew'"), R.id.viewpager, "field 'viewPagerTodayNew'");
		target.imageErrorReminder = finder.castView(
				(View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
		target.tvErrorReminder = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
		target.btnErrorReload = finder.castView(
				(View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
		target.linearErrorReload = finder.castView(
				(View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
		target.imageFloatIndexAd = finder.castView(
				(View) finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"), R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
		target.dragFloatViewIndexAd = finder.castView(
				(View) finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
		// There is no cast step here, because the field is declared as a plain View.
		target.viewCutLineIndicator = finder.findRequiredView(
				source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
	}

	/**
	 * This method must clear exactly the fields that bind sets. A field bound above but not nulled
	 * here would keep pointing at the old view tree.
	 */
	@Override
	public void unbind(final T target) {
		//释放内存
		target.imageTitleTodayLogo = null;
		target.linearTitleTodaySearch = null;
		target.linearIndexTitleLogo = null;
		target.tvTitleTodayHotSearchDesc = null;
		target.linearTodayDeploy = null;
		target.linearTab = null;
		target.tab = null;
		target.viewPagerTodayNew = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.imageFloatIndexAd = null;
		target.dragFloatViewIndexAd = null;
		target.viewCutLineIndicator = null;
	}
}
