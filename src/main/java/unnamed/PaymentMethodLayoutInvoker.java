/*
 * Lets a vertical layout interactor be used where a two-argument function of a String and
 * LayoutCoordinates is expected. Kind 0 sends that pair to the embedded layout helper, and every
 * other kind sends it to the vertical layout helper.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function2;

public final class PaymentMethodLayoutInvoker implements Function2 {
    public final int kind;
    public final PaymentMethodVerticalLayoutInteractor interactor;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PaymentMethodEmbeddedLayoutUIKt.s(this.interactor, (String) obj, (LayoutCoordinates) obj2);
            default:
                return PaymentMethodVerticalLayoutUIKt.q(this.interactor, (String) obj, (LayoutCoordinates) obj2);
        }
    }

    /**
     * Both branches share the same interactor; only the kind decides which layout function
     * receives it.
     */
    public PaymentMethodLayoutInvoker(PaymentMethodVerticalLayoutInteractor paymentMethodVerticalLayoutInteractor, int i) {
        this.kind = i;
        this.interactor = paymentMethodVerticalLayoutInteractor;
    }
}
