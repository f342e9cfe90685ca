/*
 * Holds two flags, a payload and a change mask for a Stripe composable. invoke receives the
 * Composer and a boxed Integer and calls one of two functions: variant 0 calls TopAppBarKt.g, and
 * any other value calls UpdatePaymentMethodUIKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedComposable implements Function2 {

    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Cast to Theme for variant 0 and to Function1 otherwise, so it must match the variant passed
     * to the constructor.
     */
    public final Object payload;
    public final int changed;

    /**
     * The constructor order places changed before the variant, which differs from the field order.
     */
    public ThemedComposable(boolean z, boolean z2, Object obj, int i, int i2) {
        this.variant = i2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.payload = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                int iIntValue = ((Integer) obj2).intValue();
                // Both branches pass the stored changed value before the Composer, and the unboxed
                // second argument last.
                return TopAppBarKt.g(this.firstFlag, this.secondFlag, (Theme) this.payload, this.changed, (Composer) obj, iIntValue);
            default:
                return UpdatePaymentMethodUIKt.a(this.firstFlag, this.secondFlag, (Function1) this.payload, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
