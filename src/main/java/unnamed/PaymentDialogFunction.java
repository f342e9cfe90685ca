/*
 * Defers a static call on a PaymentDialogActivity, picked by kind, until invoked. It passes the
 * stored activity and returns the call's result.
 */
package unnamed;

import com.bellenor.view.activities.PaymentDialogActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentDialogFunction implements Function0 {
    public final int kind;
    /**
     * Held for the object's lifetime and passed on every invoke.
     */
    public final PaymentDialogActivity activity;

    public PaymentDialogFunction(PaymentDialogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = PaymentDialogActivity.primaryAction(this.activity);
                break;
            case 1:
                result = PaymentDialogActivity.secondaryAction(this.activity);
                break;
            // Kind 2 and any value besides 0 and 1, such as -1 or 7, run tertiaryAction.
            default:
                result = PaymentDialogActivity.tertiaryAction(this.activity);
                break;
        }
        return result;
    }
}
