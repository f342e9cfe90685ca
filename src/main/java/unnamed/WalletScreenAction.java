/*
 * Captures a coroutine scope, two callbacks and a payment details entry, so that one of three
 * wallet screen helpers can be triggered later as a no-argument function.
 */
package unnamed;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Dispatches to one of several wallet screen actions, selected by kind.
public final class WalletScreenAction implements Function0 {

    public final int kind;
    /**
     * Passed first to every helper; this class starts no coroutines itself.
     */
    public final CoroutineScope scope;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final ConsumerPaymentDetails.PaymentDetails details;

    public WalletScreenAction(CoroutineScope scope, Function1 onAction, Function1 onSelect,
            ConsumerPaymentDetails.PaymentDetails details, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects p, kind 1 selects z, and every other value selects L. All three helpers
        // receive the same four values in the same order, and the helper's result is returned
        // unchanged.
        return switch (this.kind) {
            case 0 -> WalletScreenKt.p(this.scope, this.onAction, this.onSelect, this.details);
            case 1 -> WalletScreenKt.z(this.scope, this.onAction, this.onSelect, this.details);
            default -> WalletScreenKt.L(this.scope, this.onAction, this.onSelect, this.details);
        };
    }
}
