/*
 * Binds a PaymentMethodVerticalLayoutInteractor to one of five static functions so it can be
 * handed out as a one-argument callback. invoke forwards the interactor and the argument. Indices
 * 0 and 1 target the embedded layout UI, and 2 and 3 the vertical layout UI; each of these takes a
 * DisplayableSavedPaymentMethod.
 */
package unnamed;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function1;

public final class VerticalLayoutLambda implements Function1 {
    public final int index;
    public final PaymentMethodVerticalLayoutInteractor interactor;

    public VerticalLayoutLambda(PaymentMethodVerticalLayoutInteractor paymentMethodVerticalLayoutInteractor, int i) {
        this.index = i;
        this.interactor = paymentMethodVerticalLayoutInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any index other than 0 to 3 reaches m, which expects a CurrencyOption instead. Passing a
        // saved payment method on that path throws ClassCastException.
        switch (this.index) {
            case 0:
                return PaymentMethodEmbeddedLayoutUIKt.w(this.interactor, (DisplayableSavedPaymentMethod) obj);
            case 1:
                return PaymentMethodEmbeddedLayoutUIKt.a(this.interactor, (DisplayableSavedPaymentMethod) obj);
            case 2:
                return PaymentMethodVerticalLayoutUIKt.p(this.interactor, (DisplayableSavedPaymentMethod) obj);
            case 3:
                return PaymentMethodVerticalLayoutUIKt.n(this.interactor, (DisplayableSavedPaymentMethod) obj);
            default:
                return PaymentMethodVerticalLayoutUIKt.m(this.interactor, (CurrencyOption) obj);
        }
    }
}
