/*
 * Binds a PaymentReceiptsViewModel into a no-argument function. Calling it runs initPerformedFlow
 * for variant 0 or initReceivedFlow for any other value and returns that call's result. Each
 * invoke calls the method again, with no caching here.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;

import kotlin.jvm.functions.Function0;

public final class ReceiptsViewModelAction implements Function0 {
    public final int variant;
    public final PaymentReceiptsViewModel viewModel;

    @Override
    public final Object invoke() {
        int variant = this.variant;
        PaymentReceiptsViewModel paymentReceiptsViewModel = this.viewModel;
        switch (variant) {
            case 0:
                return PaymentReceiptsViewModel.initPerformedFlow(paymentReceiptsViewModel);
            default:
                return PaymentReceiptsViewModel.initReceivedFlow(paymentReceiptsViewModel);
        }
    }

    public ReceiptsViewModelAction(PaymentReceiptsViewModel paymentReceiptsViewModel, int i) {
        this.variant = i;
        this.viewModel = paymentReceiptsViewModel;
    }
}
