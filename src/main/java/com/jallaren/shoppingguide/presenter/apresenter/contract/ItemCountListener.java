/*
 * Callback interface for reporting an item count and requesting a refresh.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface ItemCountListener {
    void setCount(int itemCount);
    void refresh();
}
