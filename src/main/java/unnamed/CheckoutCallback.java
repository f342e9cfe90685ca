/*
 * Adapts CheckoutViewModel payment result handlers to the Kotlin single-argument function type.
 * The integer chosen at construction decides whether invoke forwards the incoming value as a
 * cancellation, a completion or a failure, always together with the held view model.
 */
package unnamed;

import com.bellenor.feature.checkout.CheckoutViewModel;

import kotlin.jvm.functions.Function1;

public final class CheckoutCallback implements Function1 {

    /** Selects which payment result handler {@link #invoke(Object)} forwards to. */
    public final int lambdaId;

    public final CheckoutViewModel viewModel;

    public CheckoutCallback(CheckoutViewModel checkoutViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (lambdaId) {
            case 0:
                // A non-Throwable argument here throws ClassCastException before the view model is
                // reached.
                return CheckoutViewModel.forwardPaymentCancellation(this.viewModel, (Throwable) obj);
            case 1:
                // The completion result is passed on uncast, as whatever object the caller
                // supplied.
                return CheckoutViewModel.forwardPaymentCompletion(this.viewModel, obj);
            default:
                // Every id other than 0 or 1 is treated as a failure and needs a Throwable
                // argument.
                return CheckoutViewModel.forwardPaymentFailure(this.viewModel, (Throwable) obj);
        }
    }
}
