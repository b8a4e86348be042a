/*
 * Single-method contract for anything that can refresh its content.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface Refreshable {
    void refresh();
}
