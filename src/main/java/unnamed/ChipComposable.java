/*
 * Captures the complete argument list of a Material3 chip call and replays it when Compose invokes
 * this object with a Composer and an Integer. Kind chooses between two ChipKt functions, n and q.
 * Both receive the same fourteen captured arguments in the same order, followed by the Composer
 * and the unboxed int.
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

public final class ChipComposable implements Function2 {
    public final int kind;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    /**
     * changed, changed1 and defaults are stored as given and forwarded unchanged after the border
     * and interaction source.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final Function0 onClick;
    public final Function2 label;

    /**
     * The arguments are stored without checks. The same references, for example the label and icon
     * Function2 objects, are handed to the chip function on every invoke.
     */
    public ChipComposable(Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
            Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation,
            ChipBorder border, MutableInteractionSource interactionSource, int changed, int changed1, int defaults,
            int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to n; every other value, including negatives, goes to q.
        switch (this.kind) {
            case 0:
                // obj is cast to Composer and obj2 to Integer. A null obj2 throws
                // NullPointerException when intValue is called, before the chip function runs.
                return ChipKt.n(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.q(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
