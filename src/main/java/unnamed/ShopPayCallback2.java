/*
 * Binds a ShopPayActivity into a no-argument Kotlin function so one of two static activity methods
 * can run as a deferred callback. Variant 0 calls w and any other value calls u, and invoke
 * returns whatever that method returns.
 */
package unnamed;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.jvm.functions.Function0;

public final class ShopPayCallback2 implements Function0 {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final ShopPayActivity activity;

    public ShopPayCallback2(ShopPayActivity shopPayActivity, int variant) {
        this.variant = variant;
        this.activity = shopPayActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ShopPayActivity.w(this.activity);
            default:
                return ShopPayActivity.u(this.activity);
        }
    }
}
