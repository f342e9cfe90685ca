/*
 * Implements Stripe's PaymentOptionResultCallback by passing each result, together with one stored
 * target, to a static helper. The case index picks both the helper and the target's expected type.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.stripe.android.paymentsheet.FlowControllerComposeKt;
import com.stripe.android.paymentsheet.PaymentOptionCallback;
import com.stripe.android.paymentsheet.PaymentOptionCallbackKt;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionResultCallback;

public final class PaymentOptionResultForwarder implements PaymentOptionResultCallback {
    public final int caseIndex;
    /**
     * Held as Object because it is a Compose State for case 0 and a PaymentOptionCallback
     * otherwise. If the target does not match the index, the cast throws when a result arrives.
     */
    public final Object target;

    public PaymentOptionResultForwarder(Object target, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onPaymentOptionResult(PaymentOptionResult result) {
        Object target = this.target;
        switch(this.caseIndex) {
            case 0: {
                FlowControllerComposeKt.a(((State)target), result);
                // Without this break, case 0 would fall into the default and cast the State to
                // PaymentOptionCallback, which throws ClassCastException.
                break;
            }
            default: {
                PaymentOptionCallbackKt.a(((PaymentOptionCallback)target), result);
            }
        }
    }
}
