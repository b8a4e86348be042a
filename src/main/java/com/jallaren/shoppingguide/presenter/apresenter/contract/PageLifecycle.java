/*
 * Lifecycle callbacks a page component implements: init, load, stop, destroy, resume.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface PageLifecycle {
    void init();

    void load();

    void stop();

    void destroy();

    void resume();
}
