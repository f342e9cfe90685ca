/*
 * Adapts result and error callbacks for SubscriptionPaymentMethodActivity into Function1 objects
 * tied to one activity instance. Cases 0, 2 and 4 receive a PaymentSubscription, and 1, 3 and any
 * other value receive a Throwable. Each is forwarded with the activity to a different static
 * handler.
 */
package unnamed;

import com.bellenor.sdk.domain.model.payment.PaymentSubscription;
import com.bellenor.view.activities.subscription.SubscriptionPaymentMethodActivity;

import kotlin.jvm.functions.Function1;

public final class SubscriptionActivityCallback implements Function1 {

    /**
     * The caller must choose a case whose argument type matches what will be delivered. A
     * Throwable sent to case 0 fails at the cast.
     */
    public final int caseId;
    /**
     * Held for the wrapper's whole lifetime and passed to every handler call.
     */
    public final SubscriptionPaymentMethodActivity activity;

    public SubscriptionActivityCallback(SubscriptionPaymentMethodActivity subscriptionPaymentMethodActivity, int caseId) {
        this.caseId = caseId;
        this.activity = subscriptionPaymentMethodActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int caseId = this.caseId;
        SubscriptionPaymentMethodActivity subscriptionPaymentMethodActivity = this.activity;
        switch (caseId) {
            case 0:
                return SubscriptionPaymentMethodActivity.L(subscriptionPaymentMethodActivity, (PaymentSubscription) p1);
            case 1:
                return SubscriptionPaymentMethodActivity.K(subscriptionPaymentMethodActivity, (Throwable) p1);
            case 2:
                return SubscriptionPaymentMethodActivity.P(subscriptionPaymentMethodActivity, (PaymentSubscription) p1);
            case 3:
                return SubscriptionPaymentMethodActivity.N(subscriptionPaymentMethodActivity, (Throwable) p1);
            case 4:
                return SubscriptionPaymentMethodActivity.M(subscriptionPaymentMethodActivity, (PaymentSubscription) p1);
            default:
                // Fallback for caseId 5 and any unlisted value; it treats the argument as a
                // Throwable.
                return SubscriptionPaymentMethodActivity.S(subscriptionPaymentMethodActivity, (Throwable) p1);
        }
    }
}
