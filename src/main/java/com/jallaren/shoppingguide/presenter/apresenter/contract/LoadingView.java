/*
 * View callback pair for showing and hiding a loading indicator.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface LoadingView {
    void showLoading();

    void hideLoading();
}
