/*
 * Stand-in for Glide's com.bumptech.glide.Glide: Glide.with(context).load(...) makes a
 * DrawableTypeRequest that loads a drawable id or an image URL into an ImageView.
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private Glide() {
    }

    /** Images need no context here: the requests load on their own. */
    public static Glide with(Context context) {
        return new Glide();
    }

    /** A request for a drawable resource. */
    public DrawableTypeRequest load(int resourceId) {
        return new DrawableTypeRequest(resourceId, null);
    }

    /** A request for an image URL. */
    public DrawableTypeRequest load(String url) {
        return new DrawableTypeRequest(null, url);
    }
}
