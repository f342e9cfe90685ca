/*
 * Three-argument composable callback that captures a text field's value, flags, visual
 * transformation, interaction source, four slot functions, shape and colors. On invoke it hands
 * them, with the incoming Function2, Composer and Integer, to either the outlined or the filled
 * text field function.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldComposable implements Function3 {
    /**
     * The fields are declared in a different order from the constructor. Only the constructor's
     * parameter order and the argument order in invoke decide which value goes where.
     */
    public final boolean singleLine;
    public final TextFieldColors colors;
    public final MutableInteractionSource interactionSource;
    public final boolean readOnly;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 placeholder;
    public final Function2 label;
    public final TextFieldValue value;
    public final Shape shape;
    public final int kind;
    public final VisualTransformation visualTransformation;

    /**
     * Takes kind as the last parameter. The four Function2 parameters land in label, placeholder,
     * leadingIcon and trailingIcon in that order, which is also the order they are forwarded in.
     * Swapping two of them at a call site swaps those slots.
     */
    public OutlinedTextFieldComposable(TextFieldValue textFieldValue, boolean bl, boolean bl2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, boolean bl3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Shape shape, TextFieldColors textFieldColors, int n) {
        this.kind = n;
        this.value = textFieldValue;
        this.enabled = bl;
        this.readOnly = bl2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = mutableInteractionSource;
        this.singleLine = bl3;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.shape = shape;
        this.colors = textFieldColors;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Kind 0 falls through to OutlinedTextFieldKt.j. Any other kind calls TextFieldKt.g with
        // the same fifteen arguments: twelve captured values followed by the three invoke
        // arguments.
        switch (this.kind) {
            default: {
                return TextFieldKt.g(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, (Function2)object, (Composer)object2, (Integer)object3);
            }
            case 0: 
        }
        return OutlinedTextFieldKt.j(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, (Function2)object, (Composer)object2, (Integer)object3);
    }
}
