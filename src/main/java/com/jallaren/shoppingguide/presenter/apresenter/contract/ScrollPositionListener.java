/*
 * Listener notified with the scroll position as an integer.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface ScrollPositionListener {
    void onScroll(int position);
}
