/*
 * Zero-argument callback bound to one DefaultPaymentMethodVerticalLayoutInteractor that calls one
 * of three of its static methods, chosen by kind.
 */
package unnamed;

import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;

import kotlin.jvm.functions.Function0;

public final class InteractorLambda2 implements Function0 {
    public final DefaultPaymentMethodVerticalLayoutInteractor interactor;
    public final int kind;

    public InteractorLambda2(DefaultPaymentMethodVerticalLayoutInteractor defaultPaymentMethodVerticalLayoutInteractor, int n) {
        this.kind = n;
        this.interactor = defaultPaymentMethodVerticalLayoutInteractor;
    }

    @Override
    public final Object invoke() {
        // Kind 0 leaves the switch and calls j, and kind 1 calls e. Any other value, not only 2,
        // calls a.
        switch (this.kind) {
            default: {
                return DefaultPaymentMethodVerticalLayoutInteractor.a(this.interactor);
            }
            case 1: {
                return DefaultPaymentMethodVerticalLayoutInteractor.e(this.interactor);
            }
            case 0: 
        }
        return DefaultPaymentMethodVerticalLayoutInteractor.j(this.interactor);
    }
}
