/*
 * Pairs a one-argument callback with a saved payment method so it can be triggered with no
 * arguments. invoke() passes both, callback first, to one of four helpers from the embedded and
 * vertical payment-method layouts, chosen by kind.
 */
package unnamed;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodLayoutAction implements Function0 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final DisplayableSavedPaymentMethod paymentMethod;
    public final Function1 callback;

    /**
     * The callback comes before the payment method, the same order every target in invoke() uses.
     * The assignment order in the body has no effect, because each final field is set once.
     */
    public PaymentMethodLayoutAction(Function1 callback, DisplayableSavedPaymentMethod paymentMethod, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 route to the embedded layout; 2 and any other value route to the vertical
        // layout.
        switch (this.kind) {
            case 0:
                return PaymentMethodEmbeddedLayoutUIKt.c(this.callback, this.paymentMethod);
            case 1:
                return PaymentMethodEmbeddedLayoutUIKt.p(this.callback, this.paymentMethod);
            case 2:
                return PaymentMethodVerticalLayoutUIKt.k(this.callback, this.paymentMethod);
            default:
                return PaymentMethodVerticalLayoutUIKt.a(this.callback, this.paymentMethod);
        }
    }
}
