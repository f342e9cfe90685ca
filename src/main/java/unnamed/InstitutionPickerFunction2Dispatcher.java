/*
 * Captures a modifier, click callback, enabled flag and two ints so one of three composables can
 * be called later with just a Composer and an int. The variant is not passed in but follows from
 * the constructor used: parameter order (enabled, onClick, modifier) gives 2, (modifier, onClick,
 * enabled) gives 0, and (modifier, enabled, onClick) gives 1. All three targets receive the
 * captured values in the same order, however they were supplied.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InstitutionPickerFunction2Dispatcher implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaultFlags;

    /**
     * The overloads differ only in parameter order, so Java picks the variant at compile time from
     * the static argument types; reordering the arguments at a call site switches to a different
     * helper.
     */
    public InstitutionPickerFunction2Dispatcher(boolean enabled, Function0 onClick, Modifier modifier, int i, int i2) {
        this.variant = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return InstitutionPickerScreenKt.x(this.modifier, this.onClick, this.enabled, this.changed, this.defaultFlags, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            case 1:
                return InstitutionPickerScreenKt.c(this.modifier, this.onClick, this.enabled, this.changed, this.defaultFlags, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                return SuccessContentKt.s(this.modifier, this.onClick, this.enabled, this.changed, this.defaultFlags, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }

    public InstitutionPickerFunction2Dispatcher(Modifier modifier, Function0 onClick, boolean enabled, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public InstitutionPickerFunction2Dispatcher(Modifier modifier, boolean enabled, Function0 onClick, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
