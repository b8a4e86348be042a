/*
 * Stand-in for SwipeToLoadLayout's refresh listener under its letter name
 * (com.aspsine.swipetoloadlayout.b_2): the same callback as OnRefreshListener.onRefresh().
 */
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    /** A refresh starts. */
    void b_();
}
