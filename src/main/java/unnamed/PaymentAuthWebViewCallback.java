/*
 * Binds a PaymentAuthWebViewActivity to one of four static methods, chosen by kind, as a
 * no-argument Function0 whose result is that method's return value.
 */
package unnamed;

import com.stripe.android.view.PaymentAuthWebViewActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentAuthWebViewCallback implements Function0 {
    public final int kind;
    public final PaymentAuthWebViewActivity activity;

    public PaymentAuthWebViewCallback(PaymentAuthWebViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 call x, w and s; any other kind calls v.
        switch(this.kind) {
            case 0:
                return PaymentAuthWebViewActivity.x(this.activity);
            case 1:
                return PaymentAuthWebViewActivity.w(this.activity);
            case 2:
                return PaymentAuthWebViewActivity.s(this.activity);
            default:
                return PaymentAuthWebViewActivity.v(this.activity);
        }
    }
}
