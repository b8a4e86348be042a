/*
 * Listener notified with an integer progress value as work advances.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface ProgressListener {
    void onProgress(int progress);
}
