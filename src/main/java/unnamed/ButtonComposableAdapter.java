/*
 * Adapts a Compose call that passes a composer and an int into a call of one of five static button
 * composables in ButtonKt, chosen by the selector fixed at construction. The constructor captures
 * every button argument once. Each invoke reads them back and passes them in the same order to the
 * target the switch picks, followed by the composer and the unboxed int. The fields are final, so
 * repeated invocations hand the target the same captured arguments and differ only in the composer
 * and int they receive.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposableAdapter implements Function2 {
    /**
     * Chooses the target in invoke: 0, 1, 2 and 3 each have their own branch, and every other
     * value, such as 4 or -1, falls to the default branch.
     */
    public final int selector;
    public final BorderStroke border;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final boolean enabled;
    /**
     * Passed through unchanged as the first int after the content argument; it comes from the
     * constructor's i, not from the selector.
     */
    public final int changed;
    public final Function3 content;
    public final Modifier modifier;
    public final int defaults;

    /**
     * The selector is the last parameter, and the two ints before it become changed and defaults
     * in that order; swapping them would hand the targets each other's values.
     */
    public ButtonComposableAdapter(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3) {
        this.selector = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        Shape shape = this.shape;
        ButtonColors buttonColors = this.colors;
        ButtonElevation buttonElevation = this.elevation;
        BorderStroke borderStroke = this.border;
        PaddingValues paddingValues = this.contentPadding;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Function3 function3 = this.content;
        int i2 = this.changed;
        int i3 = this.defaults;
        // obj must be a Composer and obj2 an Integer; any other type throws ClassCastException,
        // and a null obj2 throws NullPointerException when unboxed.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every branch uses the same argument list, so only the selector decides which target
        // runs, and the mapping does not follow the targets' letters: selector 1 calls d, while
        // selector 3 calls a.
        switch (i) {
            case 0:
                return ButtonKt.b(function0, modifier, z, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i2, i3, composer, intValue);
            case 1:
                return ButtonKt.d(function0, modifier, z, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i2, i3, composer, intValue);
            case 2:
                return ButtonKt.c(function0, modifier, z, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i2, i3, composer, intValue);
            case 3:
                return ButtonKt.a(function0, modifier, z, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i2, i3, composer, intValue);
            default:
                return ButtonKt.e(function0, modifier, z, shape, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i2, i3, composer, intValue);
        }
    }
}
