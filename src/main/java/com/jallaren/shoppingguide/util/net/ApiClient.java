/*
 * Fetches JSON from the server whose base address is the api_base_url string resource. get appends
 * the path, starts a new thread that calls read, then posts exactly one outcome to a Handler on
 * the main looper, so the Callback always runs on the main thread. read opens an HttpURLConnection
 * with 5-second timeouts, accepts only status 200, buffers the whole body and parses it, keeping
 * only a top-level object or array. An IOException or JSONException becomes the failure text; any
 * other exception thrown in the worker thread is not caught there.
 */
package com.jallaren.shoppingguide.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app655909.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Small JSON client for the shop's server (api_base_url): GETs a path off the main thread and
 * answers on the main thread.
 */
public class ApiClient {
    /**
     * Used for both the connect and the read timeout; the read timeout bounds each blocking read,
     * so one request can take longer than 5 seconds in total.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * For each get, exactly one of the two methods is called, once, on the main thread.
     */
    public interface Callback {
        /**
         * @param json a JSONObject or a JSONArray
         */
        void onSuccess(Object json);

        void onFailure(String error);
    }

    /**
     * GETs api_base_url + path; query values must already be URL-encoded.
     */
    public static void get(Context context, String path, final Callback cb) {
        // The path is appended as it is, with no separator added, so either the base or the path
        // must supply the slash.
        final String url = context.getString(R.string.api_base_url) + path;
        // Bound to the main looper, not to the caller's thread, so the callback reaches the main
        // thread even if get is called from a background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object json = null;
                String error = null;
                try {
                    json = read(url);
                } catch (IOException | JSONException e) {
                    error = e.toString();
                }
                // Copied into final locals so the posted Runnable can capture them; a null failure
                // is what marks success.
                final Object result = json;
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            // Never receives null: read either returns a JSONObject or JSONArray
                            // or it throws.
                            cb.onSuccess(result);
                        } else {
                            cb.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static Object read(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int status = connection.getResponseCode();
            // Any other status fails, including other 2xx codes such as 204; the message then
            // reads like "HTTP 404 for" followed by the URL.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is always decoded as UTF-8, whatever charset the response declares; an
            // empty body makes nextValue throw a JSONException.
            Object json = new JSONTokener(out.toString("UTF-8")).nextValue();
            // A bare string, number or boolean at the top level is rejected here.
            if (!(json instanceof JSONObject) && !(json instanceof JSONArray)) {
                throw new JSONException("Not a JSON object or array: " + url);
            }
            return json;
        } finally {
            // Runs on success and on every throw above, so the connection is released either way.
            connection.disconnect();
        }
    }
}
