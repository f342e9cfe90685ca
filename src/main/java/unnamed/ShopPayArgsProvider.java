/*
 * Supplies a value derived from ShopPayArgs on demand, by passing the stored args to
 * ShopPayModule.Companion.a or b according to kind and returning the result.
 */
package unnamed;

import com.stripe.android.shoppay.ShopPayArgs;
import com.stripe.android.shoppay.di.ShopPayModule;

import kotlin.jvm.functions.Function0;

public final class ShopPayArgsProvider implements Function0 {
    public final int kind;
    public final ShopPayArgs args;

    public ShopPayArgsProvider(ShopPayArgs args, int kind) {
        this.kind = kind;
        this.args = args;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ShopPayArgs shopPayArgs = this.args;
        // Kind 0 selects a; any other value selects b.
        switch (i) {
            case 0:
                return ShopPayModule.Companion.a(shopPayArgs);
            default:
                return ShopPayModule.Companion.b(shopPayArgs);
        }
    }
}
