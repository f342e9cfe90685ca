/*
 * Captures the full argument list of a Compose text field so the runtime can rerun it. The
 * constructor stores twenty-seven values, and invoke passes them in one fixed order, plus the
 * Composer and Integer given at recomposition, to one of three text field functions. All three
 * targets receive an identical argument list, so the order in each call must match their shared
 * parameter order. Many slots share a type, so a reordering there would compile and only misbehave
 * at runtime.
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
import androidx.compose.ui.text.input.VisualTransformation;

import com.bellenor.compose.components.BellenorTextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable3 implements Function2 {
    public final int variant;
    /**
     * changed, changed1 and changed2 fill the three int slots right after colors in every call, in
     * that order.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * maxLines comes before minLines in every call; both are int, so swapping them would compile
     * but exchange the two limits.
     */
    public final int maxLines;
    public final KeyboardActions keyboardActions;
    public final boolean isError;
    public final int minLines;
    /**
     * defaultFlags follows changed2 and is the last stored value passed before the Composer.
     */
    public final int defaultFlags;
    public final MutableInteractionSource interactionSource;
    /**
     * The seven Function2 slots go in the order label, placeholder, leadingIcon, trailingIcon,
     * prefix, suffix, supportingText, and since they share one type the compiler cannot catch a
     * reordering.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final KeyboardOptions keyboardOptions;
    public final boolean singleLine;
    public final String value;
    public final TextStyle textStyle;
    public final Modifier modifier;
    /**
     * enabled and readOnly are passed fourth and fifth, while singleLine and isError come later,
     * and all four are plain booleans matched only by position.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final VisualTransformation visualTransformation;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls OutlinedTextFieldKt, 1 the app's BellenorTextFieldKt, and 2 or any other
        // value TextFieldKt.
        switch (this.variant) {
            case 0:
                // Each branch casts obj to Composer and unboxes obj2 before the call, so a null
                // obj2 throws NullPointerException there.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OutlinedTextFieldKt.f(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.isError, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changed, this.changed1, this.changed2, this.defaultFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The middle branch uses the app's own text field but the same argument order as
                // the two library fields around it.
                return BellenorTextFieldKt.rerunTextFieldString(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.isError, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changed, this.changed1, this.changed2, this.defaultFlags, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return TextFieldKt.e(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.isError, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changed, this.changed1, this.changed2, this.defaultFlags, composer3, intValue3);
        }
    }

    /**
     * The last parameter i chooses the branch, and nothing is validated, so null slots reach the
     * target function as null.
     */
    public TextFieldComposable3(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean singleLine, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean isError, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed, int changed1, int changed2, int defaultFlags, int i) {
        this.variant = i;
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
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = isError;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }
}
