/*
 * Routes a WebView ValueCallback result to one of two owners, both held as a KeyEvent.Callback.
 * For kind 0 the owner is an IntercomArticleActivity that receives a String; otherwise it is a
 * StripeComponentDialogFragmentView that receives a kotlin Result.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.ValueCallback;

import com.stripe.android.connect.StripeComponentDialogFragmentView;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity$onCreate$1$1$3$1$1$1$1;

import kotlin.Result;

public final class ValueCallbackDispatcher implements ValueCallback {
    public final KeyEvent.Callback target;
    /**
     * Must match the target's real class: kind 0 needs an IntercomArticleActivity and every other
     * kind a StripeComponentDialogFragmentView, or the cast in onReceiveValue throws
     * ClassCastException.
     */
    public final int kind;

    public ValueCallbackDispatcher(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                IntercomArticleActivity$onCreate$1$1$3$1$1$1$1.a((IntercomArticleActivity) callback, (String) obj);
                return;
            default:
                StripeComponentDialogFragmentView.b((StripeComponentDialogFragmentView) callback, (Result) obj);
                return;
        }
    }
}
