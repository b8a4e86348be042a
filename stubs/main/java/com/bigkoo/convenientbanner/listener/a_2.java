/*
 * Stand-in for ConvenientBanner's item click listener under its letter name
 * (com.bigkoo.convenientbanner.listener.a_2): the same callback as OnItemClickListener.
 */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    /** The banner page at position was clicked. */
    void a(int position);
}
