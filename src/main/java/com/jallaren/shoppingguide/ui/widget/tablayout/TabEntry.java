package com.jallaren.shoppingguide.ui.widget.tablayout;

/**
 * One tab of a CustomTabLayout: its title.
 */
public class TabEntry {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
