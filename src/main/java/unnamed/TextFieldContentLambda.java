/*
 * Captures every argument of a text field call, 23 stored values plus an int variant, and replays
 * them on invoke into one of two text field functions, picked by the variant. The constructor only
 * copies its parameters into final fields. Both branches pass the same values in the same order,
 * so only the callee differs.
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
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Immutable once built; each invoke repeats the same call with the stored values and the Composer
 * and int supplied then.
 */
public final class TextFieldContentLambda implements Function2 {
    /** 0 selects the outlined text field, anything else the filled one. */
    public final int variant;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * Forwarded unchanged with changed1 and defaults as the last three stored arguments in both
     * branches, just ahead of the composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The variant is the last parameter, i6. i and i2 become maxLines and minLines, and i3, i4 and
     * i5 become changed, changed1 and defaults.
     */
    public TextFieldContentLambda(String str, Function1 function1, Modifier modifier, boolean z, boolean z2,
            TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23,
            Function2 function24, boolean z3, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, int i, int i2,
            MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, int i3,
            int i4, int i5, int i6) {
        this.variant = i6;
        this.value = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.isError = z3;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = i3;
        this.changed1 = i4;
        this.defaults = i5;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. A null obj2 throws NullPointerException
     * on unboxing.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Passes all 23 stored values in field order, then the composer and its int.
                    return OutlinedTextFieldKt.g(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                            placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions,
                            keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, changed,
                            changed1, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Same 25 arguments in the same order as the outlined branch; only the target
                    // function changes.
                    return TextFieldKt.c(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                            placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions,
                            keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, changed,
                            changed1, defaults, composer, intValue);
                }
        }
    }
}
