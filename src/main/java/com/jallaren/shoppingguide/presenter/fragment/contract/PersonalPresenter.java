package com.jallaren.shoppingguide.presenter.fragment.contract;

/**
 * Actions of the personal-center tab.
 */
public interface PersonalPresenter {
    /**
     * Cache size, version name and logo into the header.
     */
    void loadUserInfo();

    /**
     * 20005 footprints, 20006 feedback, 20007 service, 20008 about.
     */
    void clickPersonalItem(int code);

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale.
     */
    void openTradePage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
