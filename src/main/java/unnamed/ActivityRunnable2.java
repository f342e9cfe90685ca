/*
 * Runs one of two exit actions on a stored PaymentBasePriceEditActivity, selected by kind: 0 calls
 * discardEditing, and anything else calls dismissWithoutResult.
 */
package unnamed;

import com.bellenor.view.activities.PaymentBasePriceEditActivity;

public final class ActivityRunnable2 implements Runnable {

    public final int kind;
    public final PaymentBasePriceEditActivity activity;

    public ActivityRunnable2(PaymentBasePriceEditActivity paymentBasePriceEditActivity, int kind) {
        this.kind = kind;
        this.activity = paymentBasePriceEditActivity;
    }

    @Override
    public final void run() {
        PaymentBasePriceEditActivity paymentBasePriceEditActivity = this.activity;
        switch (this.kind) {
            default: {
                PaymentBasePriceEditActivity.dismissWithoutResult(paymentBasePriceEditActivity);
                return;
            }
            // Case 0 only leaves the switch, so the discard call after it is reached by kind 0
            // alone; kind 1 and unexpected values dismiss instead.
            case 0:
        }
        PaymentBasePriceEditActivity.discardEditing(paymentBasePriceEditActivity);
    }
}
