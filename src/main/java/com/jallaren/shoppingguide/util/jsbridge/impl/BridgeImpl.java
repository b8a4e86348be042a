package com.jallaren.shoppingguide.util.jsbridge.impl;

import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * The methods pages can call through JSBridge under the name "bridge".
 */
public class BridgeImpl {

    /**
     * JSBridge://bridge/showToast?{"msg":"..."} shows msg in a Toast.
     */
    public static String showToast(WebView webView, JSONObject param) {
        // A missing msg gives optString's "", so the toast is empty. Returning "" makes the page's
        // prompt() return an empty string.
        Toast.makeText(webView.getContext(), param.optString("msg"), Toast.LENGTH_SHORT).show();
        return "";
    }
}
