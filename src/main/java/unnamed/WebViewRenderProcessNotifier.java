/*
 * Packages a render-process client, a WebView and its render process into a Runnable, so a
 * notification can be delivered to the client later. run forwards all three to one of two static
 * methods on WebViewRenderProcessClientAdapter, chosen by the variant set at construction.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessClientAdapter;
import androidx.webkit.internal.WebViewRenderProcessImpl;

public final class WebViewRenderProcessNotifier implements Runnable {
    public final int variant;
    public final WebViewRenderProcessClient client;
    public final WebView webView;
    public final WebViewRenderProcess renderProcess;

    /**
     * Accepts the concrete WebViewRenderProcessImpl but stores it under the WebViewRenderProcess
     * interface type, which is what run passes on.
     */
    public WebViewRenderProcessNotifier(WebViewRenderProcessClient client, WebView webView, WebViewRenderProcessImpl renderProcess, int variant) {
        this.variant = variant;
        this.client = client;
        this.webView = webView;
        this.renderProcess = renderProcess;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        WebViewRenderProcess webViewRenderProcess = this.renderProcess;
        // Variant 0 selects one adapter method; every other value selects the other one.
        switch (this.variant) {
            case 0:
                WebViewRenderProcessClientAdapter.b(this.client, webView, webViewRenderProcess);
                return;
            default:
                WebViewRenderProcessClientAdapter.a(this.client, webView, webViewRenderProcess);
                return;
        }
    }
}
