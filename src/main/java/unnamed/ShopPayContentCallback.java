/*
 * Composable content callback for a ShopPayActivity; invoke casts the Composer, unboxes the
 * changed flags, and passes activity, composer and int to ShopPayActivity.p for id 0 or r for any
 * other id.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.jvm.functions.Function2;

// Dispatches to one of the ShopPayActivity composable callbacks, chosen by id
public final class ShopPayContentCallback implements Function2 {
    public final int id;
    public final ShopPayActivity activity;

    public ShopPayContentCallback(ShopPayActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ShopPayContentCallback lambda = this;
        final int id = lambda.id;
        final ShopPayActivity self = lambda.activity;
        final Composer composer = (Composer) p1;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException for every id.
        final int changed = ((Integer) p2).intValue();
        switch (id) {
            case 0: {
                return ShopPayActivity.p(self, composer, changed);
            }
            default: {
                return ShopPayActivity.r(self, composer, changed);
            }
        }
    }
}
