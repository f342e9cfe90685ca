/*
 * Holds a fixed set of text-field arguments and replays them through a two-argument function that
 * takes a Composer and a boxed Integer. Each call forwards everything to one of two static
 * BasicTextFieldKt functions. The variant field picks the target: 0 treats the stored value as a
 * String, and any other number treats it as a TextFieldValue. All fields are final and set once in
 * the constructor, so each instance passes the same arguments on every call. Only the Composer and
 * the integer supplied to invoke change between calls.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldAdapter implements Function2 {
    public final int variant;
    /**
     * Typed as Object because it holds either a String or a TextFieldValue, depending on variant.
     * A value that does not match its variant is accepted here and fails only inside invoke, with
     * a ClassCastException.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    /**
     * changedFlags, changedFlags1 and defaultFlags are passed to the target after the style and
     * callback arguments, in that order, and this class never reads or changes them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * variant is the last constructor parameter but the first field assigned, so callers must pass
     * it at the end even though it drives the choice of target.
     */
    public BasicTextFieldAdapter(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changedFlags, int changedFlags1, int defaultFlags, int variant) {
        this.variant = variant;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only 0 is special; every other value, including negative ones, takes the TextFieldValue
        // path.
        switch (this.variant) {
            case 0:
                String text = (String) this.value;
                // p1 is cast to Composer and p2 is unboxed with intValue, so a null second
                // argument throws a NullPointerException before the target runs.
                return BasicTextFieldKt.a(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                // Same argument list as the String branch; only the first argument's type and the
                // target function differ.
                return BasicTextFieldKt.i(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
