/*
 * Implements the platform ValueCallback so that a string result reaches a static helper together
 * with two captured objects. Mode 0 passes an ArticleWebViewClient and a WebView. Any other mode
 * passes a StripeConnectWebView and a further ValueCallback.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.stripe.android.connect.webview.StripeConnectWebView;

import io.intercom.android.sdk.articles.ArticleWebViewClient;

public final class WebViewValueCallback implements ValueCallback {
    public final int mode;
    public final Object receiver;
    public final Object target;

    public WebViewValueCallback(Object obj, Object obj2, int i) {
        mode = i;
        receiver = obj;
        target = obj2;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = mode;
        Object obj2 = target;
        Object obj3 = receiver;
        switch (i) {
            case 0:
                ArticleWebViewClient.a((ArticleWebViewClient) obj3, (WebView) obj2, (String) obj);
                return;
            default:
                StripeConnectWebView.a((StripeConnectWebView) obj3, (ValueCallback) obj2, (String) obj);
                return;
        }
    }
}
