/*
 * Holds all the argument values of a text field composable. Each invoke replays them, together
 * with the Composer and int it receives, into one of two static functions that take the same
 * parameter list. The values are final and captured once, so every call passes identical
 * arguments. Only the Composer and the int change between calls.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRecomposer implements Function2 {
    // 0 recomposes an outlined text field, anything else a filled one.
    public final int kind;
    /**
     * Captured once and forwarded unchanged. The same applies to every field below; none is read
     * here other than to pass it on.
     */
    public final KeyboardActions $keyboardActions;
    public final Function1 $onValueChange;
    public final Function2 $placeholder;
    public final TextFieldValue $value;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final TextStyle $textStyle;
    public final Function2 $label;
    public final Function2 $leadingIcon;
    public final Function2 $trailingIcon;
    public final boolean $isError;
    public final VisualTransformation $visualTransformation;
    public final KeyboardOptions $keyboardOptions;
    public final boolean $singleLine;
    /**
     * Stored exactly as given, with no check that it is at least $minLines.
     */
    public final int $maxLines;
    public final int $minLines;
    public final MutableInteractionSource $interactionSource;
    public final Shape $shape;
    public final TextFieldColors $colors;
    public final Modifier $modifier;
    /**
     * These three ints go to the target as its trailing int arguments, in this order, and are not
     * interpreted here.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical. Unboxing obj2 throws NullPointerException if it is null.
        switch (this.kind) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            default:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // The call order differs from the field declaration order: value, onValueChange
                // and modifier come first. Both calls use the same order, so the two targets must
                // keep matching parameter lists.
                return OutlinedTextFieldKt.f(this.$value, this.$onValueChange, this.$modifier, this.$enabled, this.$readOnly, this.$textStyle, this.$label, this.$placeholder, this.$leadingIcon, this.$trailingIcon, this.$isError, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$interactionSource, this.$shape, this.$colors, this.$$changed, this.$$changed1, this.$$default, composer, i);
            default:
                return TextFieldKt.b(this.$value, this.$onValueChange, this.$modifier, this.$enabled, this.$readOnly, this.$textStyle, this.$label, this.$placeholder, this.$leadingIcon, this.$trailingIcon, this.$isError, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$interactionSource, this.$shape, this.$colors, this.$$changed, this.$$changed1, this.$$default, composer, i);
        }
    }

    /**
     * kind comes last as i6, after i3, i4 and i5, which feed $$changed, $$changed1 and $$default.
     * i is maxLines and i2 is minLines, so swapping them, for example passing (1, 5) as (5, 1), is
     * accepted without error.
     */
    public TextFieldRecomposer(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, boolean z3, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2, MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, int i3, int i4, int i5, int i6) {
        this.kind = i6;
        this.$value = textFieldValue;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$textStyle = textStyle;
        this.$label = function2;
        this.$placeholder = function22;
        this.$leadingIcon = function23;
        this.$trailingIcon = function24;
        this.$isError = z3;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = z4;
        this.$maxLines = i;
        this.$minLines = i2;
        this.$interactionSource = mutableInteractionSource;
        this.$shape = shape;
        this.$colors = textFieldColors;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }
}
