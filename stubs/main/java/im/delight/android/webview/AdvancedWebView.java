/*
 * Stand-in for the Android-AdvancedWebView library's im.delight.android.webview.AdvancedWebView:
 * a WebView that keeps its host activity and listener.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    private Activity activity;
    private a_2 listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the host activity and the listener. */
    public void a(Activity activity, a_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The listener, under its letter name. */
    public interface a_2 {
        /** A download was requested. */
        void a(String url, String userAgent, String contentDisposition, long contentLength, String mimeType,
               String contentDistribution);

        /** A page started. */
        void a(String url, Bitmap favicon);

        /** A page finished. */
        void b(String url);

        /** A page outside the loaded one was asked for. */
        void c(String url);

        /** A page failed. */
        void a(int requestCode, String url, String suggestedFilename);
    }
}
