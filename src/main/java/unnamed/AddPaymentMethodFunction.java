/*
 * Wraps a captured interactor as a one-argument Kotlin function. Each call casts its argument to
 * the type chosen by caseIndex, forwards it with the interactor to one of two static targets, and
 * returns that target's result.
 */
package unnamed;

import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInitialVisibilityTrackerData;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;

import kotlin.jvm.functions.Function1;

public final class AddPaymentMethodFunction implements Function1 {
    // Selects which handler receives the interactor and the argument.
    public final int caseIndex;
    public final AddPaymentMethodInteractor interactor;

    /**
     * The caller picks the branch at construction. Both fields are final, so an instance always
     * takes the same branch.
     */
    public AddPaymentMethodFunction(AddPaymentMethodInteractor interactor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.interactor = interactor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Only 0 expects a SupportedPaymentMethod. Every other value, including negatives, expects
        // AddPaymentMethodInitialVisibilityTrackerData, and an argument of the wrong type throws
        // ClassCastException.
        if (this.caseIndex == 0) {
            return AddPaymentMethodKt.a(this.interactor, (SupportedPaymentMethod) p1);
        }
        return AddPaymentMethodKt.c(this.interactor, (AddPaymentMethodInitialVisibilityTrackerData) p1);
    }
}
