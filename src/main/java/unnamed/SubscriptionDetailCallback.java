/*
 * Binds a SubscriptionDetailActivity to a one-argument callback. Each call is forwarded to one of
 * six static activity helpers chosen by id, with the argument cast to the type that helper takes.
 * Ids 0 and 2 take a PaymentSubscription, ids 1 and 3 a Throwable, id 4 an ArrayList and any other
 * id a PaymentInstalment. These pairs suggest success and failure handlers kept side by side.
 */
package unnamed;

import com.bellenor.sdk.domain.model.payment.PaymentInstalment;
import com.bellenor.sdk.domain.model.payment.PaymentSubscription;
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SubscriptionDetailCallback implements kotlin.jvm.functions.Function1 {
    public final int id;
    /**
     * A strong reference, so the activity stays reachable while this callback is held.
     */
    public final SubscriptionDetailActivity activity;

    public SubscriptionDetailCallback(SubscriptionDetailActivity subscriptionDetailActivity, int i) {
        this.id = i;
        this.activity = subscriptionDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SubscriptionDetailActivity subscriptionDetailActivity = this.activity;
        // An id paired with an argument of the wrong type throws ClassCastException, while a null
        // argument passes any of the casts.
        switch (this.id) {
            case 0:
                return SubscriptionDetailActivity.a0(subscriptionDetailActivity, (PaymentSubscription) obj);
            case 1:
                return SubscriptionDetailActivity.X(subscriptionDetailActivity, (Throwable) obj);
            case 2:
                return SubscriptionDetailActivity.Y(subscriptionDetailActivity, (PaymentSubscription) obj);
            case 3:
                return SubscriptionDetailActivity.T(subscriptionDetailActivity, (Throwable) obj);
            case 4:
                // The cast is to a raw ArrayList, so the element type is not checked at this
                // point.
                return SubscriptionDetailActivity.U(subscriptionDetailActivity, (ArrayList) obj);
            default:
                return SubscriptionDetailActivity.c0(subscriptionDetailActivity, (PaymentInstalment) obj);
        }
    }
}
