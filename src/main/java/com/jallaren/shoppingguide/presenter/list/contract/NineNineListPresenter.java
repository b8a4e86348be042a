package com.jallaren.shoppingguide.presenter.list.contract;

/**
 * A 9.9 page's list: the ad banner head, then the goods of the page's tab in the chosen order.
 */
public interface NineNineListPresenter {
    /**
     * Must run before load: it sets the banner that showBanner fills, and binds the order bar.
     */
    void init();

    void load(int code);

    void setPosition(int position);
}
