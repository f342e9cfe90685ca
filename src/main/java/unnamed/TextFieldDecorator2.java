/*
 * Captures the arguments for a Material 3 text field container, outlined or filled, and replays
 * them as a two-argument Compose lambda that supplies the Composer and an integer at call time.
 * The receiver field holds the defaults object the helper is called on, and kind decides which
 * defaults class it is cast to.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

// Dispatches to the outlined or filled text field decoration, selected by kind.
public final class TextFieldDecorator2 implements Function2 {

    public final int kind;
    /**
     * Must be an OutlinedTextFieldDefaults when kind is 0 and a TextFieldDefaults otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object receiver;
    public final Modifier modifier;
    /**
     * Both paddings are floats passed unchanged, horizontal first and then vertical, as the eighth
     * and ninth arguments.
     */
    public final float horizontalPadding;
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;
    public final float verticalPadding;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * minLines and maxLines are passed as they are; this class does no range checking on them.
     */
    public final int minLines;
    public final int maxLines;

    public TextFieldDecorator2(Object receiver, boolean enabled, boolean readOnly,
            InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape,
            float horizontalPadding, float verticalPadding, int minLines, int maxLines, int kind) {
        // Kind 0 selects the outlined decoration and any other value the filled one.
        this.kind = kind;
        this.receiver = receiver;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        // Both branches use the same argument order. The second invoke argument must be a non-null
        // Integer, because it is unboxed before either call.
        return switch (this.kind) {
            case 0 -> OutlinedTextFieldDefaults.c(
                    (OutlinedTextFieldDefaults) this.receiver, this.enabled, this.readOnly, this.interactionSource,
                    this.modifier, this.colors, this.shape, this.horizontalPadding, this.verticalPadding, this.minLines,
                    this.maxLines, (Composer) composer, ((Integer) intArg).intValue());
            default -> TextFieldDefaults.a(
                    (TextFieldDefaults) this.receiver, this.enabled, this.readOnly, this.interactionSource,
                    this.modifier, this.colors, this.shape, this.horizontalPadding, this.verticalPadding, this.minLines,
                    this.maxLines, (Composer) composer, ((Integer) intArg).intValue());
        };
    }
}
