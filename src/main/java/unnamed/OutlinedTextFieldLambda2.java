/*
 * Captures an outlined text field's enabled and error flags, interaction source, colors and shape.
 * It forwards them, together with a Composer and an int, to one of two static OutlinedTextFieldKt
 * functions picked by variant.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda2 implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final boolean isError;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * variant is the last parameter but the first field assigned. 0 selects i, and any other value
     * selects m.
     */
    public OutlinedTextFieldLambda2(boolean enabled, boolean isError, MutableInteractionSource interactionSource,
            TextFieldColors colors, Shape shape, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Both branches pass the same five captured values in the same order, so they
                    // differ only in which function receives them.
                    return OutlinedTextFieldKt.i(enabled, isError, interactionSource, colors, shape, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return OutlinedTextFieldKt.m(enabled, isError, interactionSource, colors, shape, composer, intValue);
                }
        }
    }
}
