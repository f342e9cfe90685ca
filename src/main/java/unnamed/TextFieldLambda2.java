/*
 * Stores every setting of one text field and replays them through CompatTextFieldKt when invoked
 * as a three-argument lambda. The first argument is a Function2 that is passed on as the final
 * content argument, followed by the Composer and the changed flags. kind decides how value is
 * read: kind 0 treats it as a plain String and calls l, and every other kind treats it as a
 * TextFieldValue and calls h. All the other settings are forwarded in the same order to both
 * targets.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda2 implements Function3 {
    public final int kind;
    /**
     * Typed Object because its real type depends on kind. A String given with a non-zero kind, or
     * a TextFieldValue given with kind 0, throws ClassCastException on invoke.
     */
    public final Object value;
    public final boolean isEnabled;
    public final Function2 labelContent;
    public final Function2 placeholderContent;
    public final Function2 leadingIconContent;
    public final Function2 trailingIconContent;
    public final boolean isReadOnly;
    public final VisualTransformation visualTransformation;
    public final boolean isSingleLine;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;

    /**
     * kind is the last constructor parameter. The thirteen settings before it must follow the
     * order both targets take them in, because invoke forwards them by position.
     */
    public TextFieldLambda2(Object value, boolean isEnabled, Function2 labelContent, Function2 placeholderContent, Function2 leadingIconContent, Function2 trailingIconContent, boolean isReadOnly, VisualTransformation visualTransformation, boolean isSingleLine, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, PaddingValues contentPadding, int kind) {
        this.kind = kind;
        this.value = value;
        this.isEnabled = isEnabled;
        this.labelContent = labelContent;
        this.placeholderContent = placeholderContent;
        this.leadingIconContent = leadingIconContent;
        this.trailingIconContent = trailingIconContent;
        this.isReadOnly = isReadOnly;
        this.visualTransformation = visualTransformation;
        this.isSingleLine = isSingleLine;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        // innerTextField is cast to Function2 and changed is unboxed on both branches, so a null
        // changed value throws NullPointerException.
        switch (this.kind) {
            case 0:
                return CompatTextFieldKt.l((String) this.value, this.isEnabled, this.labelContent, this.placeholderContent, this.leadingIconContent, this.trailingIconContent, this.isReadOnly, this.visualTransformation, this.isSingleLine, this.interactionSource, this.shape, this.colors, this.contentPadding, (Function2) innerTextField, (Composer) composer, ((Integer) changed).intValue());
            // Any kind other than 0, for example 1 or -1, reads value as a TextFieldValue.
            default:
                return CompatTextFieldKt.h((TextFieldValue) this.value, this.isEnabled, this.labelContent, this.placeholderContent, this.leadingIconContent, this.trailingIconContent, this.isReadOnly, this.visualTransformation, this.isSingleLine, this.interactionSource, this.shape, this.colors, this.contentPadding, (Function2) innerTextField, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
