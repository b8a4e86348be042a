package com.jallaren.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import com.jallaren.shoppingguide.util.log.LogUtil;

/**
 * Lets a page call Java: a prompt message `JSBridge://name/method?json` runs the public static
 * method `method(WebView, JSONObject)` of the class registered under `name`.
 */
public class JSBridge {

    private static final String SCHEME = "JSBridge://";

    /**
     * Registered name to (method name to method). A second register under the same name replaces
     * the first.
     */
    private static Map<String, Map<String, Method>> exposedMethods = new HashMap<>();

    /**
     * Keeps the class' public static methods under name.
     */
    public static void register(Activity activity, String name, Class<?> cls) {
        Map<String, Method> methods = new HashMap<>();
        // Methods are keyed by name only, so of several overloads with one name just one is kept.
        for (Method method : cls.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
                methods.put(method.getName(), method);
            }
        }
        exposedMethods.put(name, methods);
    }

    /**
     * Runs the call in message and returns the method's answer, or says that there is no such
     * method.
     */
    public static String call(WebView webView, String message) {
        if (message != null && message.startsWith(SCHEME)) {
            String rest = message.substring(SCHEME.length());
            String json = "";
            int query = rest.indexOf('?');
            if (query >= 0) {
                json = rest.substring(query + 1);
                rest = rest.substring(0, query);
            }
            int slash = rest.indexOf('/');
            // slash > 0 requires a non-empty name. Everything after the first slash is the method
            // name.
            if (slash > 0) {
                Map<String, Method> methods = exposedMethods.get(rest.substring(0, slash));
                Method method = methods == null ? null : methods.get(rest.substring(slash + 1));
                if (method != null) {
                    try {
                        // No query gives an empty object. Bad JSON, a wrong signature and an
                        // exception thrown by the method all end in the catch.
                        JSONObject param = json.isEmpty() ? new JSONObject() : new JSONObject(json);
                        // The target is null because only static methods are registered.
                        Object result = method.invoke(null, webView, param);
                        return result == null ? "" : result.toString();
                    } catch (Exception e) {
                        LogUtil.error(e.toString());
                        return "call failed: " + e;
                    }
                }
            }
        }
        return "no such method: " + message;
    }
}
