/*
 * Keeps twenty-three text field parameters plus four flag ints and replays them through Function2
 * with a Composer and an Integer. invoke forwards the stored fields in declaration order, then the
 * Composer and the unboxed Integer. The argument list is the same in all three branches, so only
 * the called function differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import com.bellenor.compose.components.BellenorTextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the full argument set of a text field composable so it can be invoked again with a
 * Composer. Selector 0 calls the outlined field, 1 the Bellenor field, and any other value the plain
 * TextFieldKt entry point.
 */
public final class TextFieldContent2 implements Function2 {
    /**
     * Negative and out-of-range values also reach the last branch, since only 0 and 1 are matched.
     */
    public final int selector;
    /**
     * Every field is final and set once, so each replay passes the same objects, including the
     * value and the onValueChange callback captured when the instance was built.
     */
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    /**
     * The seven Function2 slots from label to supportingText are forwarded as given, with no null
     * check here.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * maxLines and minLines are forwarded with no range check between them.
     */
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * The three changed-flag ints and defaultFlags follow colors in every call, in this order.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    /**
     * Parameters appear in the same order as the fields and as the forwarded arguments, with the
     * selector last. Adding a parameter means updating the constructor and all three calls
     * together.
     */
    public TextFieldContent2(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags, int selector) {
        this.selector = selector;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        // p1 must be a Composer and p2 a non-null Integer. A wrong type throws ClassCastException,
        // and a null p2 throws NullPointerException on unboxing.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (selector) {
            case 0:
                // Fields are read directly here rather than through local copies, in constructor
                // order.
                return OutlinedTextFieldKt.e(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, changedFlags, changedFlags2, changedFlags3, defaultFlags, composer, intValue);
            case 1:
                // Like the other two branches, this passes twenty-nine arguments: twenty-three
                // fields, four flag ints, the Composer and the int.
                return BellenorTextFieldKt.rerunBellenorTextFieldValue(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, changedFlags, changedFlags2, changedFlags3, defaultFlags, composer, intValue);
            default:
                return TextFieldKt.d(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, changedFlags, changedFlags2, changedFlags3, defaultFlags, composer, intValue);
        }
    }
}
