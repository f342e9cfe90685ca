/*
 * Zero-argument callbacks bound to one Stripe3ds2TransactionActivity. Invoking one forwards the
 * activity to one of three static functions on that class and returns the result untyped.
 */
package unnamed;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import kotlin.jvm.functions.Function0;

public final class Stripe3ds2ActivityAction implements Function0 {
    public final int variant;
    public final Stripe3ds2TransactionActivity activity;

    public Stripe3ds2ActivityAction(Stripe3ds2TransactionActivity stripe3ds2TransactionActivity, int variant) {
        this.variant = variant;
        this.activity = stripe3ds2TransactionActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Variant 0 calls r and 1 calls w. Every other value, including 2 and negatives, calls t,
        // so an unknown variant never throws here.
        switch (this.variant) {
            case 0:
                result = Stripe3ds2TransactionActivity.r(this.activity);
                break;
            case 1:
                result = Stripe3ds2TransactionActivity.w(this.activity);
                break;
            default:
                result = Stripe3ds2TransactionActivity.t(this.activity);
                break;
        }
        return result;
    }
}
