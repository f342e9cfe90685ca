/*
 * Zero-argument function bound to one PaymentOptionsViewModel that, on invoke(), calls one of four
 * static methods of that class with the bound view model and returns the result as Object.
 */
package unnamed;

import com.stripe.android.paymentsheet.PaymentOptionsViewModel;

import kotlin.jvm.functions.Function0;

public final class PaymentOptionsViewModelAction implements Function0 {
    // Selects which delegate invoke() forwards to
    public final int classId;
    public final PaymentOptionsViewModel viewModel;

    public PaymentOptionsViewModelAction(PaymentOptionsViewModel paymentOptionsViewModel, int i) {
        this.classId = i;
        this.viewModel = paymentOptionsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PaymentOptionsViewModel.i(this.viewModel);
            case 1:
                return PaymentOptionsViewModel.j(this.viewModel);
            case 2:
                return PaymentOptionsViewModel.k(this.viewModel);
            default:
                // Ids 3 and above, and negative ids, all take this branch.
                return PaymentOptionsViewModel.l(this.viewModel);
        }
    }
}
