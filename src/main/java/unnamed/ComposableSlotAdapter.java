/*
 * Adapts a zero-argument action into a two-argument Compose function: invoke() takes a Composer
 * and a boxed int, unboxes the int, and calls one of nine composable functions chosen by variant.
 * Every branch receives the same four arguments in the same order (the stored action, the stored
 * changed value, the composer and the unboxed int), and its result is returned unchanged.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.link.ui.LinkAppBarMenuKt;
import com.stripe.android.paymentsheet.addresselement.EnterManuallyTextKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotAdapter implements Function2 {
    // Selects which composable invoke() dispatches to.
    public final int variant;
    public final Function0 action;
    public final int changed;

    /**
     * The first int becomes changed and the second becomes variant, the reverse of the field
     * order, so new ComposableSlotAdapter(0, 5, f) reaches PaymentMethodVerticalLayoutUIKt.g with
     * changed 0.
     */
    public ComposableSlotAdapter(int i, int i2, Function0 function0) {
        this.variant = i2;
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // A non-Integer obj2 makes this cast throw ClassCastException and a null makes the
        // unboxing throw NullPointerException, before any branch runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return EnterManuallyTextKt.b(this.action, this.changed, composer, intValue);
            case 1:
                return ErrorContentKt.n(this.action, this.changed, composer, intValue);
            case 2:
                return ExposedDropdownMenu_android.a(this.action, this.changed, composer, intValue);
            case 3:
                return ExposedDropdownMenu_androidKt.c(this.action, this.changed, composer, intValue);
            case 4:
                return LinkAppBarMenuKt.b(this.action, this.changed, composer, intValue);
            case 5:
                return PaymentMethodVerticalLayoutUIKt.g(this.action, this.changed, composer, intValue);
            case 6:
                return ReportDrawnKt.f(this.action, this.changed, composer, intValue);
            case 7:
                return ReportDrawnKt.a(this.action, this.changed, composer, intValue);
            // Any variant above 7 or below 0 lands here.
            default:
                return SelectMediaLauncherKt.renderCameraPermissionDeniedDialog(this.action, this.changed, composer, intValue);
        }
    }
}
