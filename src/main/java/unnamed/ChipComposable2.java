/*
 * Captures every argument of a Material 3 chip call so the chip can be invoked later as a
 * Function2 taking a Composer and an int. Both kinds forward the same captured arguments, in the
 * same order, to one of two functions in ChipKt. Nothing is computed or checked on the way, so the
 * callee sees exactly the values given to the constructor.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable2 implements Function2 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    /**
     * Kind is the last parameter. The twelve other arguments are stored as references without
     * checks, so a null passed here reaches the chip function unchanged.
     */
    public ChipComposable2(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int changed, int defaults, int kind) {
        this.switchingField = kind;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls ChipKt.a and every other value calls ChipKt.g. In both branches the
        // Composer comes from the first argument and the int from unboxing the second, which must
        // be an Integer. The captured changed and defaults values are passed ahead of these two
        // arguments.
        switch (this.switchingField) {
            case 0:
                return ChipKt.a(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.g(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
