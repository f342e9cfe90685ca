/*
 * invoke expects a Composer and a boxed Integer. It unboxes the second and forwards all stored
 * values plus both arguments in one fixed order, so both targets must accept the same parameter
 * list.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.button.BellenorRadioButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every radio button argument so the composable can be rerun with the same values. The kind
 * picks the Material 3 function or BellenorRadioButtonKt.
 */
public final class RadioButtonComposable implements Function2 {

    /**
     * 0 selects RadioButtonKt.b; every other value, including negatives, selects the Bellenor
     * function.
     */
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * This Material 3 RadioButtonColors value is also handed to the Bellenor function, so both
     * targets share this colors type.
     */
    public final RadioButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last of nine parameters; changed and defaults are stored and forwarded without
     * change.
     */
    public RadioButtonComposable(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors, MutableInteractionSource interactionSource, int changed, int defaults, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            // The casts sit inside each branch, so a first argument that is not a Composer, or a
            // second that is not an Integer, throws ClassCastException whichever kind is set.
            case 0:
                Composer it = (Composer) composerArg;
                int it2 = ((Integer) flagsArg).intValue();
                return RadioButtonKt.b(this.selected, this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.changed, this.defaults, it, it2);
            default:
                Composer it3 = (Composer) composerArg;
                int it4 = ((Integer) flagsArg).intValue();
                return BellenorRadioButtonKt.restartBellenorRadioButton(this.selected, this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.changed, this.defaults, it3, it4);
        }
    }
}
