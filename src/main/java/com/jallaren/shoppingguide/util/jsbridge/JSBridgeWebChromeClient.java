package com.jallaren.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's JSBridge:// prompt() message to JSBridge and answers the prompt with the result;
 * other prompts stay the WebView's.
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        // This prefix must match JSBridge's SCHEME, case included.
        if (message == null || !message.startsWith("JSBridge://")) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // Returning true means this client answers the prompt, so confirm must run for the page's
        // prompt() to return.
        result.confirm(JSBridge.call(view, message));
        return true;
    }
}
