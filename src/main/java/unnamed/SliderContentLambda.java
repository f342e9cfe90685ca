/*
 * Holds the arguments of one of two SliderKt composable calls and runs them again with a Composer
 * and an Integer of flags. The first constructor builds variant 0 around a list of ticks, the
 * second builds variant 1 around a BoxScope, and both fill the same remaining fields.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SliderContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds the ticks List in variant 0 and the BoxScope in variant 1; each branch of invoke casts
     * it to the type its constructor stored.
     */
    public final Object scopeOrTicks;
    public final Modifier modifier;
    public final float position;
    public final MutableInteractionSource interactionSource;
    public final SliderColors colors;
    public final boolean enabled;
    public final float width;
    public final int changed;

    /**
     * Parameter order mirrors the argument order of the SliderKt.k call, while the fields are
     * shared with variant 1.
     */
    public SliderContentLambda(boolean enabled, float position, List ticks, SliderColors sliderColors, float width, MutableInteractionSource mutableInteractionSource, Modifier modifier, int changed) {
        this.variant = 0;
        this.enabled = enabled;
        this.position = position;
        this.scopeOrTicks = ticks;
        this.colors = sliderColors;
        this.width = width;
        this.interactionSource = mutableInteractionSource;
        this.modifier = modifier;
        this.changed = changed;
    }

    public SliderContentLambda(BoxScope boxScope, Modifier modifier, float position, MutableInteractionSource mutableInteractionSource, SliderColors sliderColors, boolean enabled, float width, int changed) {
        this.variant = 1;
        this.scopeOrTicks = boxScope;
        this.modifier = modifier;
        this.position = position;
        this.interactionSource = mutableInteractionSource;
        this.colors = sliderColors;
        this.enabled = enabled;
        this.width = width;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Both branches pass the same fields in different orders: variant 0 starts with enabled
        // and position, variant 1 with the scope and modifier; in both, changed comes just before
        // the Composer.
        switch (this.variant) {
            case 0:
                return SliderKt.k(this.enabled, this.position, (List) this.scopeOrTicks, this.colors, this.width, this.interactionSource, this.modifier, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SliderKt.b((BoxScope) this.scopeOrTicks, this.modifier, this.position, this.interactionSource, this.colors, this.enabled, this.width, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
