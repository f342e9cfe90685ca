/*
 * Captures every argument of a compat text field call so it can be replayed later as a Compose
 * (Composer, Integer) lambda. The constructor only stores values. invoke forwards them all in the
 * same order and appends the composer and change mask it receives. The kind chooses between two
 * overloads that differ only in how the text is typed: one takes a TextFieldValue and the other a
 * String. For that reason the text field is held as Object and cast at call time.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompatTextFieldFunction implements Function2 {
    // 0 = text held as TextFieldValue, otherwise as String
    public final int kind;

    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final String label;
    /**
     * Kept as Object because its real type depends on kind; see invoke.
     */
    public final Object text;
    public final Function1 onValueChange;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean active;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 placeholder;
    public final Function2 supportingText;
    public final Shape shape;
    public final PaddingValues padding;

    public CompatTextFieldFunction(
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            MutableInteractionSource interactionSource,
            TextFieldColors colors,
            String label,
            Object text,
            Function1 onValueChange,
            boolean singleLine,
            TextStyle textStyle,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean active,
            int minLines,
            int maxLines,
            VisualTransformation visualTransformation,
            Function2 leadingIcon,
            Function2 trailingIcon,
            Function2 placeholder,
            Function2 supportingText,
            Shape shape,
            PaddingValues padding,
            int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.label = label;
        this.text = text;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.active = active;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.shape = shape;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                // Kind 0 takes the TextFieldValue overload. Every field is forwarded by position,
                // so this argument order must stay in step with the constructor's parameter list.
                return CompatTextFieldKt.c(
                        modifier, enabled, readOnly, interactionSource, colors, label,
                        (TextFieldValue) text, onValueChange, singleLine, textStyle,
                        keyboardOptions, keyboardActions, active, minLines, maxLines, visualTransformation,
                        leadingIcon, trailingIcon, placeholder, supportingText, shape, padding,
                        (Composer) composer, ((Integer) changed)
                );
            }
            default: {
                // Every other kind takes the String overload, with the same positional order as
                // the branch above.
                return CompatTextFieldKt.a(
                        modifier, enabled, readOnly, interactionSource, colors, label,
                        (String) text, onValueChange, singleLine, textStyle,
                        keyboardOptions, keyboardActions, active, minLines, maxLines, visualTransformation,
                        leadingIcon, trailingIcon, placeholder, supportingText, shape, padding,
                        (Composer) composer, ((Integer) changed)
                );
            }
        }
    }
}
