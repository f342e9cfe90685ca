/*
 * Runs one of three static EventPaymentEditActivity methods on the stored Function1 callback when
 * used as a Runnable.
 */
package unnamed;

import com.bellenor.view.activities.EventPaymentEditActivity;

import kotlin.jvm.functions.Function1;

public final class EventPaymentRunnable implements Runnable {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void run() {
        // Kind 0 maps to invokeNullCallbackA, kind 1 to invokeNullCallbackC and any other kind to
        // invokeNullCallbackB. The letter suffixes do not follow the kind numbers.
        switch (this.kind) {
            case 0: {
                EventPaymentEditActivity.invokeNullCallbackA(this.callback);
                return;
            }
            case 1: {
                EventPaymentEditActivity.invokeNullCallbackC(this.callback);
                return;
            }
            default: {
                EventPaymentEditActivity.invokeNullCallbackB(this.callback);
                return;
            }
        }
    }

    public EventPaymentRunnable(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }
}
