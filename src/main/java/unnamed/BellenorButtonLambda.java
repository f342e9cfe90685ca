/*
 * Holds a button type, an enabled flag and two int masks, and passes them to one of two button
 * composables when invoked with a Composer and a boxed Integer. The variant chosen at construction
 * picks the target, and the object holds no mutable state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.button.BellenorButtonKt;
import com.bellenor.compose.components.button.BellenorButtonType;
import com.bellenor.compose.components.button.BellenorIconButtonKt;

import kotlin.jvm.functions.Function2;

public final class BellenorButtonLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final int variant;
    public final boolean enabled;
    public final BellenorButtonType type;

    /**
     * The variant is the last parameter. Three ints share one type here, so arguments passed in
     * the wrong order still compile but swap the masks or change the target.
     */
    public BellenorButtonLambda(BellenorButtonType bellenorButtonType, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.type = bellenorButtonType;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 recomposes BellenorButton, and every other value recomposes BellenorIconButton. Both
        // get the same type, enabled flag and masks.
        switch (this.variant) {
            case 0:
                return BellenorButtonKt.recomposeBellenorButton(this.type, this.enabled, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BellenorIconButtonKt.recomposeBellenorIconButton(this.type, this.enabled, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
