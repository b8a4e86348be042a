/*
 * Contract for a panel that can be opened, closed, shown or hidden.
 */
package com.jallaren.shoppingguide.presenter.apresenter.contract;

public interface PanelController {
    void open();

    void close();

    void show();

    void hide();
}
