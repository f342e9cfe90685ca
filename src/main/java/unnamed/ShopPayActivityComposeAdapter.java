/*
 * Binds a ShopPayActivity and an int flags value into a Compose Function2. It calls one of the
 * activity's static entries: y for type 0 and v for any other type.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.jvm.functions.Function2;

public final class ShopPayActivityComposeAdapter implements Function2 {
    public final int type;
    public final ShopPayActivity activity;
    public final int flags;

    public ShopPayActivityComposeAdapter(ShopPayActivity shopPayActivity, int flags, int type) {
        this.type = type;
        this.activity = shopPayActivity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches unbox changed with intValue, so the second argument must be a non-null
        // Integer. The first is cast to Composer.
        switch (this.type) {
            case 0:
                return ShopPayActivity.y(this.activity, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ShopPayActivity.v(this.activity, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
