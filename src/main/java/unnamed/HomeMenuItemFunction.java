/*
 * Single-argument callback that holds three Function0 values. It passes them, in stored order,
 * with the call argument to either a home content screen function or a wallet menu function.
 */
package unnamed;

import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem;
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt;

import io.intercom.android.sdk.m5.home.data.SpaceItemType;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeMenuItemFunction implements Function1 {
    public final int selector;
    public final Function0 second;
    public final Function0 third;

    /**
     * The arguments map one to one: the first Function0 to first, the second to second, the third
     * to third, and the final int to selector.
     */
    public HomeMenuItemFunction(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.selector = i;
        this.first = function0;
        this.second = function02;
        this.third = function03;
    }

    public final Function0 first;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A selector of 0 expects a space item type, and any other value expects a wallet payment
        // method menu item.
        switch (this.selector) {
            case 0:
                return HomeContentScreenKt.g(this.first, this.second, this.third, (SpaceItemType) obj);
            default:
                return WalletPaymentMethodMenuKt.b(this.first, this.second, this.third, (WalletPaymentMethodMenuItem) obj);
        }
    }
}
