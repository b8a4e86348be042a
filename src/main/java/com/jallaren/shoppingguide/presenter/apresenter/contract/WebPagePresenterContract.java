/*
 * Contract for WebPagePresenter: setup, initial load and page reload.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface WebPagePresenterContract {
    void init();
    void loadUrl();
    void reload();
}
