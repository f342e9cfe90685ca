/*
 * Captures the settings of a text field decoration. When invoked with inner content, a Composer
 * and an int, it passes the twelve captured values plus those three to a decoration function. Both
 * branches use one argument list, so the kinds differ only in which function draws the field: kind
 * 0 reaches OutlinedTextFieldKt, and any other value reaches TextFieldKt.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda3 implements Function3 {
    @Override
    public Object invoke(final Object arg1, final Object arg2, final Object arg3) {
        switch(kind) {
            case 0:
                // The captured values go out in the constructor's parameter order, label first and
                // colors last, whatever order the fields are declared in.
                return OutlinedTextFieldKt.l(
                        label,
                        enabled,
                        readOnly,
                        visualTransformation,
                        interactionSource,
                        singleLine,
                        leadingIcon,
                        trailingIcon,
                        prefix,
                        suffix,
                        shape,
                        colors,
                        (Function2) arg1,
                        (Composer) arg2,
                        (int) arg3
                );

            default:
                return TextFieldKt.i(
                        label,
                        enabled,
                        readOnly,
                        visualTransformation,
                        interactionSource,
                        singleLine,
                        leadingIcon,
                        trailingIcon,
                        prefix,
                        suffix,
                        shape,
                        colors,
                        (Function2) arg1,
                        (Composer) arg2,
                        (int) arg3
                );
        }
    }

    // Selects the outlined or the filled text field decoration.
    public final int kind;
    public final boolean enabled;
    /**
     * Label text kept as a String and passed first to either decoration.
     */
    public final String label;
    /**
     * The leading, trailing, prefix and suffix slots are all two-argument lambdas stored as given;
     * they travel as argument positions seven to ten.
     */
    public final Function2 leadingIcon;
    public final MutableInteractionSource interactionSource;
    public final Function2 suffix;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final TextFieldColors colors;
    public final Function2 prefix;
    public final boolean readOnly;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;

    public TextFieldLambda3(
            final String label,
            final boolean enabled,
            final boolean readOnly,
            final VisualTransformation visualTransformation,
            final MutableInteractionSource interactionSource,
            final boolean singleLine,
            final Function2 leadingIcon,
            final Function2 trailingIcon,
            final Function2 prefix,
            final Function2 suffix,
            final Shape shape,
            final TextFieldColors colors,
            final int kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.shape = shape;
        this.colors = colors;
    }

}
