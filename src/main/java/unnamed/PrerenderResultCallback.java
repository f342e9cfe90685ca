/*
 * Adapts one PrerenderOperationCallback into a WebView ValueCallback, with kind choosing which
 * WebViewProviderAdapter helper receives the callback and the delivered value. Kinds 0 and 2
 * expect a Void result; kind 1 and every other kind expect a Throwable.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.webkit.PrerenderOperationCallback;
import androidx.webkit.internal.WebViewProviderAdapter;

public final class PrerenderResultCallback implements ValueCallback {
    public final PrerenderOperationCallback callback;
    public final int kind;

    public PrerenderResultCallback(final PrerenderOperationCallback callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(final Object o) {
        // The value is cast according to kind, so an instance built for a Void kind must not be
        // handed a Throwable, or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                WebViewProviderAdapter.d(this.callback, (Throwable)o);
                return;
            }
            case 2: {
                WebViewProviderAdapter.b(this.callback, (Void)o);
                return;
            }
            case 1: {
                WebViewProviderAdapter.a(this.callback, (Throwable)o);
                return;
            }
            case 0: {
                WebViewProviderAdapter.c(this.callback, (Void)o);
                return;
            }
        }
    }
}
