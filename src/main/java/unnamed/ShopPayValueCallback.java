/*
 * Casts each value the WebView callback receives to String and passes it to ShopPayViewModel.a.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.stripe.android.shoppay.ShopPayViewModel;

public final class ShopPayValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        ShopPayViewModel.a((String) obj);
    }
}
