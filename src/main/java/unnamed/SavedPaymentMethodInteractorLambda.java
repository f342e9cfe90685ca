/*
 * Function1 that passes the captured SelectSavedPaymentMethodsInteractor and its single argument
 * to one of two static SavedPaymentMethodTabLayoutUIKt functions, picked by variant.
 */
package unnamed;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;

import kotlin.jvm.functions.Function1;

public final class SavedPaymentMethodInteractorLambda implements Function1 {
    public final int variant;
    public final SelectSavedPaymentMethodsInteractor interactor;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The expected argument type depends on variant. Variant 0 expects a PaymentSelection and
        // calls n, while any other value expects a DisplayableSavedPaymentMethod and calls y.
        // Passing the other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return SavedPaymentMethodTabLayoutUIKt.n(this.interactor, (PaymentSelection) p0);
            default:
                return SavedPaymentMethodTabLayoutUIKt.y(this.interactor, (DisplayableSavedPaymentMethod) p0);
        }
    }

    public SavedPaymentMethodInteractorLambda(SelectSavedPaymentMethodsInteractor selectSavedPaymentMethodsInteractor, int i) {
        this.variant = i;
        this.interactor = selectSavedPaymentMethodsInteractor;
    }
}
