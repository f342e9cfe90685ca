/*
 * Wraps a BaseSheetViewModel in a Function2 that forwards it, with both call arguments, to one of
 * four static companion methods of the payment sheet interactors. The kind fixed at construction
 * picks the method. The view model always goes first, followed by first and second in that order.
 */
package unnamed;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SheetInteractorFunction2 implements Function2 {
    public final int kind;
    /**
     * Shared by every branch; set once by the constructor.
     */
    public final BaseSheetViewModel viewModel;

    public SheetInteractorFunction2(BaseSheetViewModel model, int kind) {
        this.kind = kind;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        BaseSheetViewModel viewModel = this.viewModel;
        // Kinds 0 and 2 expect two Lists, while kind 1 and the default expect a PaymentSelection
        // and a Boolean; a mismatch throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return DefaultAddPaymentMethodInteractor.Companion.a(viewModel, (List) first, (List) second);
            case 1:
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.h(viewModel, (PaymentSelection) first, (Boolean) second);
            case 2:
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.d(viewModel, (List) first, (List) second);
            // Kind 3 lands here, as does any value outside 0 to 2.
            default:
                return DefaultSelectSavedPaymentMethodsInteractor.Companion
                        .c(viewModel, (PaymentSelection) first, (Boolean) second);
        }
    }
}
