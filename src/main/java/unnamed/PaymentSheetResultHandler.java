/*
 * Adapts a payment sheet result callback to an activity result callback. When the result arrives
 * it is cast to a payment sheet result and handed, together with the stored callback, to one of
 * four static launcher methods chosen by the selector. Nothing is returned, and each branch
 * returns right after its single call.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

public final class PaymentSheetResultHandler implements ActivityResultCallback {
    public final int selector;
    public final PaymentSheetResultCallback callback;

    public PaymentSheetResultHandler(PaymentSheetResultCallback paymentSheetResultCallback, int selector) {
        this.selector = selector;
        this.callback = paymentSheetResultCallback;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int selector = this.selector;
        PaymentSheetResultCallback paymentSheetResultCallback = this.callback;
        // The cast runs before the switch, so a result of another type fails with
        // ClassCastException whatever the selector; null passes the cast and reaches the target.
        PaymentSheetResult paymentSheetResult = (PaymentSheetResult) obj;
        switch (selector) {
            case 0:
                DefaultPaymentSheetLauncher.d(paymentSheetResultCallback, paymentSheetResult);
                return;
            case 1:
                DefaultPaymentSheetLauncher.c(paymentSheetResultCallback, paymentSheetResult);
                return;
            case 2:
                DefaultPaymentSheetLauncher.b(paymentSheetResultCallback, paymentSheetResult);
                return;
            default:
                DefaultPaymentSheetLauncher.a(paymentSheetResultCallback, paymentSheetResult);
                return;
        }
    }
}
