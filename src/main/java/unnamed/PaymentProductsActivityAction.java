/*
 * Turns a PaymentProductsActivity into a no-argument function that calls either its add-product
 * handler or its close handler, so either one can be passed where a Function0 is expected.
 */
package unnamed;

import com.bellenor.view.activities.PaymentProductsActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentProductsActivityAction implements Function0 {
    public final PaymentProductsActivity activity;
    public final int kind;

    public PaymentProductsActivityAction(PaymentProductsActivity paymentProductsActivity, int i) {
        this.kind = i;
        this.activity = paymentProductsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PaymentProductsActivity paymentProductsActivity = this.activity;
        // Only kind 0 adds a product, and every other value closes.
        switch (i) {
            case 0:
                return PaymentProductsActivity.onAddProductClicked(paymentProductsActivity);
            default:
                return PaymentProductsActivity.onCloseClicked(paymentProductsActivity);
        }
    }
}
