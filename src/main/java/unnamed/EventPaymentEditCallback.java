/*
 * Packs three one-argument callbacks for an EventPaymentEditActivity into one Function1. Id 0
 * takes the OnBackPressedCallback, id 1 takes EventPaymentDetails, and any other id finishes with
 * those details. Each branch returns the static handler's result.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails;
import com.bellenor.view.activities.EventPaymentEditActivity;

import kotlin.jvm.functions.Function1;

public final class EventPaymentEditCallback implements Function1 {
    public final int id;
    public final EventPaymentEditActivity activity;

    public EventPaymentEditCallback(EventPaymentEditActivity eventPaymentEditActivity, int i) {
        this.id = i;
        this.activity = eventPaymentEditActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's type must suit the branch that id selects; passing EventPaymentDetails
        // with id 0 throws ClassCastException.
        switch (this.id) {
            case 0:
                return EventPaymentEditActivity.invokeOnBackInvoked(this.activity, (OnBackPressedCallback) obj);
            case 1:
                return EventPaymentEditActivity.onFabDetailsReady(this.activity, (EventPaymentDetails) obj);
            default:
                return EventPaymentEditActivity.finishWithPaymentDetails(this.activity, (EventPaymentDetails) obj);
        }
    }
}
