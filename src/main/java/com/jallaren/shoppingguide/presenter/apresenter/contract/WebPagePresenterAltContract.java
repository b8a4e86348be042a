/*
 * Contract for WebPagePresenterAlt: setup, initial load and page reload.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface WebPagePresenterAltContract {
    void init();
    void loadUrl();
    void reload();
}
