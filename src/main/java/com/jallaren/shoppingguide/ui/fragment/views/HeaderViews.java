/*
 * Gives callers a header's host activity, its name and value labels, its container and its image.
 */
package com.jallaren.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface HeaderViews {
    Activity getHostActivity();

    TextView getNameView();

    TextView getValueView();

    LinearLayout getContainerLayout();

    ImageView getImageView();
}
