/*
 * Assigns TestUiActivity's button and animated text view from their ids when bound, and nulls both
 * fields on unbind.
 */
package com.jallaren.shoppingguide.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app655909.R;

public class TestUiActivity$$ViewBinder<T extends TestUiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted field name appears
    // in that error.
    view = finder.findRequiredView(source, R.id.btn_open_text, "field 'btnOpenText'");
    target.btnOpenText = finder.castView(view, R.id.btn_open_text, "field 'btnOpenText'");
    view = finder.findRequiredView(source, R.id.htv_app_name, "field 'htvAppName'");
    target.htvAppName = finder.castView(view, R.id.htv_app_name, "field 'htvAppName'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the activity from holding view references after unbinding.
    target.btnOpenText = null;
    target.htvAppName = null;
  }
}
