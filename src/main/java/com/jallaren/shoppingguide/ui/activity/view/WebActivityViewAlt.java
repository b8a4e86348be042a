package com.jallaren.shoppingguide.ui.activity.view;

/**
 * The web page screen as WebPagePresenter takes it; the same views as WebActivityView.
 */
public interface WebActivityViewAlt extends WebActivityView {
}
