/*
 * A one-argument Kotlin function bound to a ShopPayActivity that passes the activity and its
 * argument to one of two static methods on that class, chosen by an integer set at construction.
 */
package unnamed;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.jvm.functions.Function1;

public final class ShopPayCallback implements Function1 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final ShopPayActivity activity;

    public ShopPayCallback(ShopPayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to WebView; every other kind casts it to
        // OnBackPressedCallback.
        switch (this.kind) {
            case 0:
                return ShopPayActivity.x(this.activity, (WebView) obj);
            default:
                return ShopPayActivity.s(this.activity, (OnBackPressedCallback) obj);
        }
    }
}
