/*
 * Pairs a focus manager with a callback and defers one of five screen functions that take both,
 * picked by a kind code, as a no-argument Kotlin function.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;

import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;

import kotlin.jvm.functions.Function0;

public final class FocusActionThunk implements Function0 {
    /**
     * 0 and 1 both go to the address input screen, 2 to the payment method screen and 3 to card
     * update; any other value goes to the verification body.
     */
    public final int kind;
    public final FocusManager focusManager;
    public final Function0 callback;

    public FocusActionThunk(FocusManager focusManager, Function0 callback, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both stored values are handed on unchanged and in the same order for every kind, so only
        // the target function differs between cases.
        switch (this.kind) {
            case 0:
                return InputAddressScreenKt.c(this.focusManager, this.callback);
            case 1:
                return InputAddressScreenKt.e(this.focusManager, this.callback);
            case 2:
                return PaymentMethodScreenKt.f(this.focusManager, this.callback);
            case 3:
                return UpdateCardScreenKt.g(this.focusManager, this.callback);
            default:
                return VerificationBodyKt.e(this.focusManager, this.callback);
        }
    }
}
