/*
 * Binds an update-payment-method interactor to a no-argument function that calls
 * UpdatePaymentMethodUIKt.r for variant 0, or UpdatePaymentMethodUIKt.q for any other variant, and
 * returns that call's result.
 */
package unnamed;

import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import kotlin.jvm.functions.Function0;

public final class UpdatePaymentMethodAction2 implements Function0 {
    // Selects which target invoke() delegates to.
    public final int variant;
    public final UpdatePaymentMethodInteractor interactor;

    public UpdatePaymentMethodAction2(UpdatePaymentMethodInteractor interactor, int variant) {
        this.variant = variant;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke() {
        // A single case means variants 1, 2 or -1 all reach q.
        switch (this.variant) {
            case 0: {
                UpdatePaymentMethodInteractor interactor = this.interactor;
                return UpdatePaymentMethodUIKt.r(interactor);
            }
        }
        UpdatePaymentMethodInteractor interactor = this.interactor;
        return UpdatePaymentMethodUIKt.q(interactor);
    }
}
