/*
 * Contract for controllers that bind and attach views and follow pause and resume.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface ViewController {
    void bindView();

    void unbindView();

    void attach();

    void detach();

    void pause();

    void resume();
}
