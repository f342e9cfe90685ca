/*
 * Stores every argument of a saved payment method tab layout composable so it can be called again
 * with a new Composer. invoke appends the Composer and the unboxed changed Integer after the ten
 * stored values and calls one of two SavedPaymentMethodTabLayoutUIKt functions chosen by variant.
 * Both branches pass the same arguments in the same order, so the variant alone decides the
 * target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedPaymentTabLayoutInvoker implements Function2 {
    // Selects which composable this instance calls.
    public final int variant;
    public final float width;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Modifier modifier;
    public final PaymentOptionsItem.SavedPaymentMethod savedPaymentMethod;

    /**
     * Parameters arrive in the order invoke later passes them on, apart from the trailing variant.
     * The three booleans share a type, and so do the two callbacks, so reordering them here
     * without matching invoke would swap values with no compile error.
     */
    public SavedPaymentTabLayoutInvoker(PaymentOptionsItem.SavedPaymentMethod savedPaymentMethod, float width, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 firstCallback, Function1 secondCallback, Modifier modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.savedPaymentMethod = savedPaymentMethod;
        this.width = width;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 calls l and any other value calls r. The changed argument must be a non-null
        // Integer in both branches.
        switch (this.variant) {
            case 0:
                return SavedPaymentMethodTabLayoutUIKt.l(this.savedPaymentMethod, this.width, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstCallback, this.secondCallback, this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SavedPaymentMethodTabLayoutUIKt.r(this.savedPaymentMethod, this.width, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstCallback, this.secondCallback, this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
