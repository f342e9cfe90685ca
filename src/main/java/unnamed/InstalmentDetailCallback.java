/*
 * Binds a SubscriptionInstalmentDetailActivity to a one-argument callback. Kind 0 passes the value
 * to P as a PaymentReceipt, and every other kind passes it to N as a Throwable, so one class
 * serves both the receipt path and the error path.
 */
package unnamed;

import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.view.activities.subscription.SubscriptionInstalmentDetailActivity;

import kotlin.jvm.functions.Function1;

public final class InstalmentDetailCallback implements Function1 {
    public final int kind;
    public final SubscriptionInstalmentDetailActivity activity;

    public InstalmentDetailCallback(SubscriptionInstalmentDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        SubscriptionInstalmentDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                return SubscriptionInstalmentDetailActivity.P(activity, (PaymentReceipt) value);
            // Any kind other than 0 lands here, so the argument must be a Throwable or the cast
            // fails.
            default:
                return SubscriptionInstalmentDetailActivity.N(activity, (Throwable) value);
        }
    }
}
