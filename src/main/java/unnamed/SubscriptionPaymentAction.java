/*
 * Lets a SubscriptionPaymentMethodActivity expose two actions as Function0 values. Each call
 * reaches the activity's static helper for the fixed index.
 */
package unnamed;

import com.bellenor.view.activities.subscription.SubscriptionPaymentMethodActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPaymentAction implements Function0 {
    public final int index;
    public final SubscriptionPaymentMethodActivity activity;

    public SubscriptionPaymentAction(SubscriptionPaymentMethodActivity subscriptionPaymentMethodActivity, int i) {
        this.index = i;
        this.activity = subscriptionPaymentMethodActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 calls createLoadingDialog, and every other value calls readSubscriptionIdExtra.
        // Nothing is stored, so repeated invokes call the helper again.
        switch (this.index) {
            case 0:
                return SubscriptionPaymentMethodActivity.createLoadingDialog(this.activity);
            default:
                return SubscriptionPaymentMethodActivity.readSubscriptionIdExtra(this.activity);
        }
    }
}
