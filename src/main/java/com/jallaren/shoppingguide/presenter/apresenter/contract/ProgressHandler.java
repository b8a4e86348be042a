/*
 * Single-method contract for receiving an integer progress value.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface ProgressHandler {
    void setProgress(int progress);
}
