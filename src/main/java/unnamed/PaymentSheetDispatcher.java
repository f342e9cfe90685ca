/*
 * Binds a PaymentSheetViewModel and a kind, then routes each single argument to one of three
 * static helpers on that class, passing the bound view model first.
 */
package unnamed;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData;

import kotlin.jvm.functions.Function1;

public final class PaymentSheetDispatcher implements Function1 {

    public PaymentSheetDispatcher(PaymentSheetViewModel paymentSheetViewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        final PaymentSheetViewModel viewModel = this.viewModel;
        // Kinds 0 and 1 cast the argument to PaymentSheetViewState; kind 2 and any other value
        // cast it to CvcRecollectionData, so a non-null argument of the other type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                return PaymentSheetViewModel.n(viewModel, (PaymentSheetViewState) argument);
            case 1:
                return PaymentSheetViewModel.k(viewModel, (PaymentSheetViewState) argument);
            default:
                return PaymentSheetViewModel.h(viewModel, (CvcRecollectionData) argument);
        }
    }

    public final int kind;
    public final PaymentSheetViewModel viewModel;
}
