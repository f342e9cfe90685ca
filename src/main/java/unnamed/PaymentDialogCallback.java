/*
 * Binds a PaymentDialogActivity to a one-argument function that forwards a cancel error, a
 * completed cancel signal or a back-press callback to the matching activity handler, with the kind
 * given at construction choosing which.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.bellenor.view.activities.PaymentDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentDialogCallback implements Function1<Object, Object> {
    public final PaymentDialogActivity activity;
    public final int kind;

    public PaymentDialogCallback(final PaymentDialogActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 1 takes a Throwable and kind 0 a Unit; every other kind casts its argument to
        // OnBackPressedCallback.
        switch (this.kind) {
            case 1:
                return PaymentDialogActivity.forwardCancelError(this.activity, (Throwable)o);
            case 0:
                return PaymentDialogActivity.forwardCancelUnitDone(this.activity, (Unit)o);
            default:
                return PaymentDialogActivity.forwardBackPressed(this.activity, (OnBackPressedCallback)o);
        }
    }
}
