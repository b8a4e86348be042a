package com.jallaren.shoppingguide.presenter.fragment.contract;

/**
 * The new-arrival page's list: a banner head, then the new goods.
 */
public interface NewsArrivalPresenter {
    void initList();

    void loadGoods(int code);

    void updatePosition(int position);
}
