/*
 * Stand-in for Picasso's entry point under its letter name (com.b.a.t): t.a(context).a(url) is
 * the Glide stand-in's request for that URL.
 */
package com.b.a;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class t {
    private final Context context;

    private t(Context context) {
        this.context = context;
    }

    /** The entry for context. */
    public static t a(Context context) {
        return new t(context);
    }

    /** A request for url. */
    public DrawableTypeRequest a(String url) {
        return Glide.with(context).load(url);
    }
}
