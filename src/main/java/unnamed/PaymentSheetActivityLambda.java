/*
 * Defers a call to one of three static PaymentSheetActivity functions, picked by index, until
 * invoke is called with no arguments. The result is returned unchanged.
 */
package unnamed;

import com.stripe.android.paymentsheet.PaymentSheetActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentSheetActivityLambda implements Function0 {
    public final int index;
    public final PaymentSheetActivity activity;

    public PaymentSheetActivityLambda(PaymentSheetActivity paymentSheetActivity, int i) {
        this.index = i;
        this.activity = paymentSheetActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 calls x, 1 calls v, and 2 or any other value calls s.
        switch (this.index) {
            case 0:
                return PaymentSheetActivity.x(this.activity);
            case 1:
                return PaymentSheetActivity.v(this.activity);
            default:
                return PaymentSheetActivity.s(this.activity);
        }
    }
}
