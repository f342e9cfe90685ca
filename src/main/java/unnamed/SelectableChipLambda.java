/*
 * Captures all arguments of a Material 3 chip call: content lambdas, styling objects, an
 * interaction source and three int masks. When invoked with a Composer and a boxed Integer, it
 * passes them into ChipKt.l for variant 0, or ChipKt.j for any other value. Both targets receive
 * the identical argument list, so only the variant differs between the two uses.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableChipLambda implements Function2 {
    /**
     * These ints are passed after the interaction source, in the order changed, changed1,
     * defaults, in both calls.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;

    /**
     * Sixteen parameters end in four ints, the last of which is the variant. Because these ints
     * share a type, a call that shifts them still compiles but passes the wrong masks or picks the
     * wrong target.
     */
    public SelectableChipLambda(boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, Function2 function23, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.selected = z;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z2;
        this.leadingIcon = function22;
        this.trailingIcon = function23;
        this.shape = shape;
        this.colors = selectableChipColors;
        this.elevation = selectableChipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to Composer and unboxing obj2 happens in each case, so a null second
        // argument throws NullPointerException.
        switch (this.variant) {
            case 0:
                return ChipKt.l(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.j(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
