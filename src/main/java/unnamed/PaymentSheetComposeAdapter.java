/*
 * Adapts a Compose call that passes a composer and an int into one of three static payment-sheet
 * composables: two from SavedPaymentMethodTabLayoutUIKt and one from PaymentSheetTopBarKt. Two
 * constructors fill the same shared fields with different types. The top-bar constructor stores
 * its state and Function0 in firstTarget and secondTarget and fixes the selector at 2. The other
 * constructor stores a Function1 and a Modifier there and takes the selector from its caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetComposeAdapter implements Function2 {
    public final int selector;
    public final float dimension;
    public final Object firstTarget;
    public final int changed;
    public final boolean firstFlag;
    public final Object secondTarget;
    public final int defaults;
    public final boolean secondFlag;

    public PaymentSheetComposeAdapter(PaymentSheetTopBarState paymentSheetTopBarState, boolean z, boolean z2, Function0 function0, float f, int i, int i2) {
        this.selector = 2;
        this.firstTarget = paymentSheetTopBarState;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.secondTarget = function0;
        this.dimension = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        boolean z = this.firstFlag;
        float f = this.dimension;
        boolean z2 = this.secondFlag;
        int i2 = this.defaults;
        int i4 = this.changed;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second constructor must be given 0 or 1. Any other selector reaches the default
        // branch, which casts firstTarget to PaymentSheetTopBarState and would throw
        // ClassCastException on the stored Function1.
        switch (i) {
            case 0:
                return SavedPaymentMethodTabLayoutUIKt.q(f, z, z2, (Function1) this.firstTarget, (Modifier) this.secondTarget, i4, i2, composer, intValue);
            case 1:
                return SavedPaymentMethodTabLayoutUIKt.p(f, z, z2, (Function1) this.firstTarget, (Modifier) this.secondTarget, i4, i2, composer, intValue);
            default:
                return PaymentSheetTopBarKt.f((PaymentSheetTopBarState) this.firstTarget, z, z2, (Function0) this.secondTarget, f, i4, i2, composer, intValue);
        }
    }

    public PaymentSheetComposeAdapter(float f, boolean z, boolean z2, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        this.selector = i3;
        this.dimension = f;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstTarget = function1;
        this.secondTarget = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
