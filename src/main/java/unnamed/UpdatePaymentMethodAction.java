/*
 * A two-argument composable function bound to an UpdatePaymentMethodInteractor and an int. When
 * invoked with a Composer and an Integer, it calls one of three UpdatePaymentMethodUIKt helpers
 * chosen by mode. Each gets the interactor, the stored int, the Composer and the unboxed int, in
 * that order.
 */
package unnamed;

import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;

public final class UpdatePaymentMethodAction implements kotlin.jvm.functions.Function2 {
    public final UpdatePaymentMethodInteractor interactor;
    /**
     * Forwarded unchanged as the second argument in every case.
     */
    public final int flags;
    public final int mode;

    /**
     * mode is stored as given. Value 0 selects s, 1 selects o, and any other value selects i.
     */
    public UpdatePaymentMethodAction(UpdatePaymentMethodInteractor interactor, int flags, int mode) {
        this.mode = mode;
        this.interactor = interactor;
        this.flags = flags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        switch (this.mode) {
            case 0:
                // p2 is unboxed, so a null p2 throws NullPointerException and a non-Integer throws
                // ClassCastException.
                return com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt.s(this.interactor, this.flags, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
            case 1:
                return com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt.o(this.interactor, this.flags, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
            default:
                return com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt.i(this.interactor, this.flags, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
        }
    }
}
