/*
 * Wraps a PaymentOptionsActivity as a no-argument function that calls one of three static helpers
 * on that activity and returns its result; the kind fixed at construction decides which helper
 * runs.
 */
package unnamed;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentOptionsActionInvoker implements Function0<Object> {
    public final PaymentOptionsActivity activity;
    public final int kind;

    public PaymentOptionsActionInvoker(final PaymentOptionsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 0 have explicit cases, and all other values use the default helper.
        switch (this.kind) {
            case 1:
                return PaymentOptionsActivity.u(this.activity);
            case 0:
                return PaymentOptionsActivity.y(this.activity);
            default:
                return PaymentOptionsActivity.s(this.activity);
        }
    }
}
