/*
 * Defers handing a stored Throwable to a stored Function1 callback. invoke() calls
 * AccountPickerScreenKt.k for kind 0, or AttachPaymentScreenKt.b for any other kind, with the
 * callback and the throwable, and returns that call's result.
 */
package unnamed;

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands a throwable to a callback through the screen selected by {@code kind}.
 */
public final class ThrowableHandlerAction
implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final Throwable error;

    /**
     * Both references are stored as given and reused on every invoke(), so repeated calls pass the
     * same throwable again.
     */
    public ThrowableHandlerAction(Function1 function1, Throwable throwable, int kind) {
        this.kind = kind;
        this.handler = function1;
        this.error = throwable;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 function1 = this.handler;
        Throwable throwable = this.error;
        switch (kind) {
            default: {
                return AttachPaymentScreenKt.b(function1, throwable);
            }
            case 0: 
        }
        return AccountPickerScreenKt.k(function1, throwable);
    }
}
