/*
 * Turns one of four static PaymentSubscriptionViewModel calls into a no-argument Function0 bound
 * to a captured view model, and returns whatever that call returns.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.payment.PaymentSubscriptionViewModel;

import kotlin.jvm.functions.Function0;

public final class PaymentSubscriptionAction
implements Function0 {
    public final int kind;
    public final PaymentSubscriptionViewModel model;

    public PaymentSubscriptionAction(PaymentSubscriptionViewModel paymentSubscriptionViewModel, int n) {
        this.kind = n;
        this.model = paymentSubscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        PaymentSubscriptionViewModel paymentSubscriptionViewModel = this.model;
        // Kind 0 exits the switch to invokeFirst, 1 gives invokeSecond, 2 gives invokeThird, and 3
        // or any other value gives invokeFourth. Exactly one call runs per invoke.
        switch (n) {
            default: {
                return PaymentSubscriptionViewModel.invokeFourth(paymentSubscriptionViewModel);
            }
            case 2: {
                return PaymentSubscriptionViewModel.invokeThird(paymentSubscriptionViewModel);
            }
            case 1: {
                return PaymentSubscriptionViewModel.invokeSecond(paymentSubscriptionViewModel);
            }
            case 0: 
        }
        return PaymentSubscriptionViewModel.invokeFirst(paymentSubscriptionViewModel);
    }
}
