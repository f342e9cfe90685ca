/*
 * Packages every slider parameter into a Compose callback that renders either the Material 3 or
 * the Material slider, with the Composer and change mask supplied at call time. Both branches
 * forward the same fields in the same order; only the colors cast and the target function differ.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda
implements Function2 {
    // 0 forwards to the Material 3 slider, anything else to the Material slider
    public final int id;
    public final ClosedFloatingPointRange range;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final Function0 onChangeFinished;
    /**
     * Held as Object because the two slider kinds use different SliderColors types. Each branch
     * casts it to its own type, so a colors object of the other kind throws ClassCastException
     * when invoked.
     */
    public final Object colors;
    /**
     * Forwarded unchanged beside defaultFlags and separately from the changed value invoke
     * receives, so the slider gets both the captured flags and the new mask.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SliderLambda(ClosedFloatingPointRange range, Function1 onChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onChangeFinished, Object colors, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.range = range;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onChangeFinished = onChangeFinished;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Id 0 leaves through the empty case to the Material 3 SliderKt.u. Any other id, for
        // example 1, takes the default branch to the Material SliderKt.o.
        switch (this.id) {
            default: {
                androidx.compose.material.SliderColors sliderColors = (androidx.compose.material.SliderColors)this.colors;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return androidx.compose.material.SliderKt.o(this.range, this.onChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onChangeFinished, sliderColors, this.changedFlags, this.defaultFlags, composer, changed);
            }
            case 0: 
        }
        SliderColors sliderColors = (SliderColors)this.colors;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        return SliderKt.u(this.range, this.onChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onChangeFinished, sliderColors, this.changedFlags, this.defaultFlags, composer, changed);
    }
}
