/*
 * Captures a saved payment method and a one-argument action, so either of two static helpers in
 * SavedPaymentMethodTabLayoutUIKt can later run with both as a Function0. classId 0 selects v and
 * every other value selects m. This class never calls the action itself; it only passes it on.
 */
package unnamed;

import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SavedPaymentMethodTabAction implements Function0 {
    // Selects which callback invoke() forwards to
    public final int classId;
    public final PaymentOptionsItem.SavedPaymentMethod paymentMethod;
    public final Function1 action;

    @Override
    public final Object invoke() {
        int i = this.classId;
        Function1 function = this.action;
        // Both branches pass the same two values in the same order, the action first and then the
        // payment method.
        PaymentOptionsItem.SavedPaymentMethod savedPaymentMethod = this.paymentMethod;
        switch (i) {
            case 0:
                return SavedPaymentMethodTabLayoutUIKt.v(function, savedPaymentMethod);
            default:
                return SavedPaymentMethodTabLayoutUIKt.m(function, savedPaymentMethod);
        }
    }

    public SavedPaymentMethodTabAction(Function1 action, PaymentOptionsItem.SavedPaymentMethod paymentMethod, int classId) {
        this.classId = classId;
        this.action = action;
        this.paymentMethod = paymentMethod;
    }
}
