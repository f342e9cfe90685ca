/*
 * Captures all parameters for one of two ChipKt functions and replays them when invoked as a
 * Function2 with a Composer and an int. Both targets take the same fourteen stored values in the
 * same order, followed by the Composer and the unboxed int, so only lambdaId decides which is
 * called.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposableLambda implements Function2 {
    // Chooses which chip composable is invoked.
    public final int lambdaId;
    public final Function0 onClick;
    /**
     * label, leadingIcon and trailingIcon are handed on as Function2 values without being called
     * here.
     */
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws if the second argument is null.
        int intValue = ((Integer) obj2).intValue();
        // Id 0 calls ChipKt.h; every other id calls ChipKt.i.
        switch (this.lambdaId) {
            case 0:
                return ChipKt.h(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedFlags, this.extraChangedFlags, this.defaultFlags, composer, intValue);
            default:
                return ChipKt.i(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedFlags, this.extraChangedFlags, this.defaultFlags, composer, intValue);
        }
    }

    /**
     * The four trailing ints map in order to changedFlags, extraChangedFlags, defaultFlags and
     * lambdaId; for example 1, 0, 6, 0 stores defaultFlags 6 and selects ChipKt.h.
     */
    public ChipComposableLambda(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Function2 function23, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.lambdaId = i4;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.leadingIcon = function22;
        this.trailingIcon = function23;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.extraChangedFlags = i2;
        this.defaultFlags = i3;
    }
}
