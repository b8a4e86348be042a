/*
 * Contract for list presenters: starting, clearing, position, loading state, paging and retry.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface ListPresenterContract {
    void start();

    void clear();

    void setPosition(int position);

    void setLoading(boolean loading);

    void loadMore();

    void retry();
}
