/*
 * Captures a list, an enabled flag and a changed value for a Stripe text-field composable, and
 * replays them when Compose invokes it with a Composer and an Integer. Variant 0 targets
 * TextFieldUIKt.C, and any other value targets F.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.uicore.elements.TextFieldUIKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda6 implements Function2 {
    public final int variant;
    public final int changed;
    public final boolean enabled;
    public final List items;

    /**
     * Parameters come in the order enabled, changed, variant, items, which is not the field order.
     * changed and variant are both ints, so swapping them at a call site compiles without error.
     */
    public TextFieldLambda6(boolean enabled, int changed, int variant, List items) {
        this.variant = variant;
        this.enabled = enabled;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TextFieldUIKt.C(this.items, this.enabled, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TextFieldUIKt.F(this.items, this.enabled, this.changed, composer, intValue);
            }
        }
    }
}
