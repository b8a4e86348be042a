package com.jallaren.shoppingguide.presenter.fragment.contract;

/**
 * A category page's list: the category image and order bar heads, then the goods; the page's own
 * order bar floats over the list.
 */
public interface GoodsListPresenter {
    void initList();

    void initOrderBy();

    void loadGoods(int code);

    void updatePosition(int position);
}
