/*
 * Turns a placement callback and one displayable payment method into a Function1 that receives
 * LayoutCoordinates and passes all three to a layout helper. kind picks the helper: 0 uses the new
 * payment method vertical layout's b, 1 uses the embedded layout's i, and any other value uses the
 * embedded layout's b.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodLayoutAction2 implements Function1
{
    public final int kind;
    public final Function2 onPlaced;
    public final DisplayablePaymentMethod paymentMethod;
    
    public PaymentMethodLayoutAction2(final Function2 onPlaced, final DisplayablePaymentMethod paymentMethod, final int kind) {
        super();
        this.kind = kind;
        this.onPlaced = onPlaced;
        this.paymentMethod = paymentMethod;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            case 1: {
                final DisplayablePaymentMethod paymentMethod = this.paymentMethod;
                final Function2 onPlaced = this.onPlaced;
                return PaymentMethodEmbeddedLayoutUIKt.i(onPlaced, paymentMethod, (LayoutCoordinates)o);
            }
            // The default label sits between the cases, but Java switch matching does not depend
            // on label order. Only kinds other than 0 and 1, such as 2, reach this branch.
            default: {
                final DisplayablePaymentMethod paymentMethod2 = this.paymentMethod;
                final Function2 onPlaced2 = this.onPlaced;
                return PaymentMethodEmbeddedLayoutUIKt.b(onPlaced2, paymentMethod2, (LayoutCoordinates)o);
            }
            case 0: {
                final DisplayablePaymentMethod paymentMethod3 = this.paymentMethod;
                final Function2 onPlaced3 = this.onPlaced;
                return NewPaymentMethodVerticalLayoutUIKt.b(onPlaced3, paymentMethod3, (LayoutCoordinates)o);
            }
        }
    }
}
