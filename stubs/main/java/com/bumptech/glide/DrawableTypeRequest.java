/*
 * Stand-in for Glide's request (com.bumptech.glide.DrawableTypeRequest): a drawable id is set at
 * once; a URL is fetched off the main thread, decoded and set on the main thread, and a failure
 * leaves the view as it was.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DrawableTypeRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The drawable id, or null for a URL request. */
    private final Integer resourceId;
    private final String url;

    DrawableTypeRequest(Integer resourceId, String url) {
        this.resourceId = resourceId;
        this.url = url;
    }

    /** A display option: the request unchanged. */
    public DrawableTypeRequest b() {
        return this;
    }

    /** A display option: the request unchanged. */
    public DrawableTypeRequest c() {
        return this;
    }

    /** Loads into view. */
    public void into(final ImageView view) {
        if (resourceId != null) {
            view.setImageResource(resourceId);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Every call fetches again, and an earlier request for the same view is not cancelled, so
        // it may land later; Glide caches and cancels.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch();
                if (bitmap != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    /** The decoded image, or null when it can't be fetched or decoded. */
    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
