/*
 * Serves javax.inject Provider requests by passing a captured Function0 to one of five static
 * Stripe members chosen by the selector, and returns that member's result from get.
 */
package unnamed;

import com.stripe.android.StripePaymentController;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.PaymentIntentFlowResultProcessor;
import com.stripe.android.payments.SetupIntentFlowResultProcessor;
import com.stripe.android.view.CardNumberEditText;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class StripeDependencyProvider implements Provider {
    /**
     * 0 calls CardNumberEditText.g, 1 calls PaymentAnalyticsRequestFactory.c, 2 calls
     * PaymentIntentFlowResultProcessor.a and 3 calls SetupIntentFlowResultProcessor.a; any other
     * value calls StripePaymentController.a.
     */
    public final int selector;
    public final Function0 supplier;

    public StripeDependencyProvider(Function0 function0, int i) {
        this.selector = i;
        this.supplier = function0;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every get call runs the chosen member again with the same
        // supplier.
        int i = this.selector;
        Function0 function0 = this.supplier;
        switch (i) {
            case 0:
                return CardNumberEditText.g(function0);
            case 1:
                return PaymentAnalyticsRequestFactory.c(function0);
            case 2:
                return PaymentIntentFlowResultProcessor.a(function0);
            case 3:
                return SetupIntentFlowResultProcessor.a(function0);
            default:
                return StripePaymentController.a(function0);
        }
    }
}
