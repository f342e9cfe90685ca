/*
 * Replays a slider composable from either Compose Material 3 or Compose Material with arguments
 * captured at construction, as a two-argument function taking a Composer and an int. The type of a
 * constructor's colors parameter fixes the variant: the material3 SliderColors constructor sets 0
 * and the material SliderColors constructor sets 1. invoke casts colors back to that same type and
 * orders the arguments to match the target: material3 takes colors before interactionSource,
 * material the reverse.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComposable implements Function2 {
    // 0 renders the material3 slider, 1 the material slider.
    public final int variant;
    public final int changed;
    public final int defaults;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final Function0 onValueChangeFinished;
    /**
     * Typed as Object because it holds one of two unrelated SliderColors classes; the variant
     * records which one was stored and which cast invoke applies.
     */
    public final Object colors;
    public final MutableInteractionSource interactionSource;

    /**
     * The material constructor puts interactionSource before colors, the same order its target
     * takes them in.
     */
    public SliderComposable(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, MutableInteractionSource interactionSource, SliderColors colors, int changed, int defaults) {
        this.variant = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In both calls, changed and defaults come just before the Composer, and obj2 is unboxed
        // from Integer, so it must be non-null.
        switch (this.variant) {
            case 0:
                return SliderKt.i(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, (androidx.compose.material3.SliderColors) this.colors, this.interactionSource, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.SliderKt.l(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.interactionSource, (SliderColors) this.colors, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The material3 constructor puts colors before interactionSource, the order the material3
     * target takes them in.
     */
    public SliderComposable(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, androidx.compose.material3.SliderColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.variant = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }
}
