package com.jallaren.shoppingguide.presenter.list.contract;

/**
 * A DDQ day's list: the DDQ banner head, then the goods of that day.
 */
public interface DdqGoodsListPresenter {
    /**
     * Must run before load: it sets the banner that showBanner fills.
     */
    void init();

    void load(int code);

    void setPosition(int position);
}
