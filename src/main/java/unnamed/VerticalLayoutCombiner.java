/*
 * Function3 that combines a list, a wallets state and one more value. It passes them, together
 * with a captured interactor, to one of two static functions of that interactor's class and
 * returns the result unchanged. The third value's type depends on kind.
 */
package unnamed;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class VerticalLayoutCombiner implements Function3 {
    // 0 combines with the payment method incentive, anything else with the selected payment method.
    public final int kind;
    public final DefaultPaymentMethodVerticalLayoutInteractor interactor;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These two casts run for every kind, so a wrong type fails before the switch. Only the
        // third argument's cast is chosen per kind.
        List list = (List) obj;
        WalletsState walletsState = (WalletsState) obj2;
        switch (this.kind) {
            case 0:
                return DefaultPaymentMethodVerticalLayoutInteractor.b(this.interactor, list, walletsState, (PaymentMethodIncentive) obj3);
            default:
                // Any kind other than 0, including negatives, reaches this branch, so the third
                // argument must then be a PaymentMethod.
                return DefaultPaymentMethodVerticalLayoutInteractor.k(this.interactor, list, walletsState, (PaymentMethod) obj3);
        }
    }

    /**
     * kind comes last and is not checked.
     */
    public VerticalLayoutCombiner(DefaultPaymentMethodVerticalLayoutInteractor defaultPaymentMethodVerticalLayoutInteractor, int i) {
        this.kind = i;
        this.interactor = defaultPaymentMethodVerticalLayoutInteractor;
    }
}
