/*
 * Binds a DefaultUpdatePaymentMethodInteractor to a one-argument function that forwards the
 * argument to one of three static interactor methods, chosen by kind.
 */
package unnamed;

import com.stripe.android.paymentsheet.CardUpdateParams;
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;

import kotlin.jvm.functions.Function1;

public final class UpdatePaymentMethodHandler implements Function1 {
    public final DefaultUpdatePaymentMethodInteractor interactor;
    public final int kind;

    public UpdatePaymentMethodHandler(DefaultUpdatePaymentMethodInteractor defaultUpdatePaymentMethodInteractor, int i) {
        this.kind = i;
        this.interactor = defaultUpdatePaymentMethodInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        DefaultUpdatePaymentMethodInteractor defaultUpdatePaymentMethodInteractor = this.interactor;
        // Kinds 0 and 2 expect CardUpdateParams, and kind 1 expects a Boolean. The cast happens in
        // each branch, so a wrong argument type throws ClassCastException only when that branch
        // runs.
        switch (i) {
            case 0:
                return DefaultUpdatePaymentMethodInteractor.a(defaultUpdatePaymentMethodInteractor, (CardUpdateParams) obj);
            case 1:
                Boolean bool = (Boolean) obj;
                return DefaultUpdatePaymentMethodInteractor.b(defaultUpdatePaymentMethodInteractor, bool);
            // Kind 2 and any value other than 0 or 1 call e.
            default:
                return DefaultUpdatePaymentMethodInteractor.e(defaultUpdatePaymentMethodInteractor, (CardUpdateParams) obj);
        }
    }
}
