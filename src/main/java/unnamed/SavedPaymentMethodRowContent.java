/*
 * Compose content callback for one DisplayableSavedPaymentMethod. Invoke takes the Composer and
 * the change flags, then passes them with the method to SavedPaymentMethodRowButtonKt.c when mode
 * is 0 or to SavedPaymentMethodRowButtonKt.g otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function2;

public final class SavedPaymentMethodRowContent implements Function2 {
    public final int mode;
    public final DisplayableSavedPaymentMethod method;

    public SavedPaymentMethodRowContent(DisplayableSavedPaymentMethod method, int mode) {
        this.mode = mode;
        this.method = method;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer c = (Composer) p1;
        // The flags arrive boxed as an Integer and are unboxed before the mode check, so both
        // branches receive the same int.
        int i = ((Integer) p2).intValue();
        DisplayableSavedPaymentMethod method = this.method;
        switch (mode) {
            case 0:
                return SavedPaymentMethodRowButtonKt.c(method, c, i);
            default:
                return SavedPaymentMethodRowButtonKt.g(method, c, i);
        }
    }
}
