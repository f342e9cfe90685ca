/*
 * Pairs a Function1 callback with one set of payment details so a wallet screen action can run
 * later with no arguments. invoke() passes both to WalletScreenKt.v when the selector is 0, and to
 * WalletScreenKt.g otherwise, returning that call's result.
 */
package unnamed;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WalletPaymentDetailsAction implements Function0 {
    // Chooses which wallet screen action invoke() runs.
    public final int selector;
    public final Function1 callback;
    public final ConsumerPaymentDetails.PaymentDetails details;

    public WalletPaymentDetailsAction(Function1 callback, ConsumerPaymentDetails.PaymentDetails details, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return WalletScreenKt.v(callback, details);
            }
            default: {
                return WalletScreenKt.g(callback, details);
            }
        }
    }
}
