/*
 * Binds a DefaultPaymentMethodVerticalLayoutInteractor into a two-argument function whose first
 * argument is always a List. Kind 0 passes a second List to the interactor's static i, and any
 * other kind passes a PaymentMethod to c.
 */
package unnamed;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class InteractorLambda implements Function2 {
    public final int kind;
    public final DefaultPaymentMethodVerticalLayoutInteractor interactor;

    public InteractorLambda(DefaultPaymentMethodVerticalLayoutInteractor defaultPaymentMethodVerticalLayoutInteractor, int kind) {
        this.kind = kind;
        this.interactor = defaultPaymentMethodVerticalLayoutInteractor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DefaultPaymentMethodVerticalLayoutInteractor interactor = this.interactor;
        // The cast runs before the switch, so a first argument that is not a List throws
        // ClassCastException for every kind.
        List list = (List) obj;
        switch (this.kind) {
            case 0:
                return DefaultPaymentMethodVerticalLayoutInteractor.i(interactor, list, (List) obj2);
            default:
                return DefaultPaymentMethodVerticalLayoutInteractor.c(interactor, list, (PaymentMethod) obj2);
        }
    }
}
