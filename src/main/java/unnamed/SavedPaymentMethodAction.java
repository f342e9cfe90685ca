/*
 * Binds a SavedPaymentMethodMutator to a one-argument function whose argument type depends on
 * kind. Kind 0 expects a DisplayableSavedPaymentMethod and forwards to
 * DefaultManageScreenInteractor.Companion.c. Any other kind expects a String and forwards to
 * SavedPaymentMethodMutator.e.
 */
package unnamed;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor;

import kotlin.jvm.functions.Function1;

public final class SavedPaymentMethodAction implements Function1 {
    public final int kind;
    public final SavedPaymentMethodMutator mutator;

    public SavedPaymentMethodAction(SavedPaymentMethodMutator savedPaymentMethodMutator, int i) {
        this.kind = i;
        this.mutator = savedPaymentMethodMutator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SavedPaymentMethodMutator savedPaymentMethodMutator = this.mutator;
        // The cast happens inside each branch, so passing the other kind's argument type throws
        // ClassCastException only when invoke runs.
        switch (i) {
            case 0:
                return DefaultManageScreenInteractor.Companion.c(savedPaymentMethodMutator, (DisplayableSavedPaymentMethod) obj);
            default:
                return SavedPaymentMethodMutator.e(savedPaymentMethodMutator, (String) obj);
        }
    }
}
