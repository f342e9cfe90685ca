/*
 * Captures a ManageScreenInteractor and a saved payment method so that a later no-argument invoke
 * can pass both, in that order, to one of two functions in ManageScreenUIKt.
 */
package unnamed;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;

import kotlin.jvm.functions.Function0;

public final class ManageScreenActionDispatch implements Function0 {
    public final int caseId;
    /**
     * The same interactor and payment method are sent to either branch, and neither is checked for
     * null here.
     */
    public final ManageScreenInteractor interactor;
    public final DisplayableSavedPaymentMethod paymentMethod;

    public ManageScreenActionDispatch(ManageScreenInteractor manageScreenInteractor, DisplayableSavedPaymentMethod displayableSavedPaymentMethod, int i) {
        this.caseId = i;
        this.interactor = manageScreenInteractor;
        this.paymentMethod = displayableSavedPaymentMethod;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 picks b; 1 and every other value pick f.
        switch (this.caseId) {
            case 0:
                return ManageScreenUIKt.b(this.interactor, this.paymentMethod);
            default:
                return ManageScreenUIKt.f(this.interactor, this.paymentMethod);
        }
    }
}
