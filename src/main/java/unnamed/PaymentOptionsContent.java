/*
 * Exposes a PaymentOptionsActivity as a (Composer, int) composable function whose body is one of
 * three static activity helpers chosen by kind: 0 calls t, 1 calls x and any other value calls v.
 * The Composer and boxed Integer are cast and passed through with the activity unchanged, so a
 * caller must supply those types.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import kotlin.jvm.functions.Function2;

public final class PaymentOptionsContent implements Function2 {
    public final int kind;
    public final PaymentOptionsActivity activity;

    public PaymentOptionsContent(PaymentOptionsActivity paymentOptionsActivity, int kind) {
        this.kind = kind;
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)first;
                int n = (Integer)second;
                return PaymentOptionsActivity.v(this.activity, composer, n);
            }
            case 1: {
                Composer composer = (Composer)first;
                int n = (Integer)second;
                return PaymentOptionsActivity.x(this.activity, composer, n);
            }
            case 0: 
        }
        Composer composer = (Composer)first;
        int n = (Integer)second;
        return PaymentOptionsActivity.t(this.activity, composer, n);
    }
}
