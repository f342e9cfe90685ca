/*
 * Captures every argument of a surface composable so that it can run later as a Function2 of
 * Composer and boxed Integer. invoke passes the stored values, in the same order, to one of two
 * SurfaceKt targets chosen by mode. The click handler is stored as a plain Function and cast at
 * call time. Mode 0 needs a Function0 and every other mode a Function1, so a handler of the wrong
 * arity fails only when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {

    public final int mode;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * A long because it holds a packed Compose color value, passed through unchanged.
     */
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final boolean selected;
    /**
     * Typed loosely so that one field can hold either handler shape; the cast in invoke decides
     * which shape is required.
     */
    public final Function onClick;
    public final Function2 content;

    public SurfaceContentLambda(Modifier modifier, Shape shape, long color, float tonalElevation, BorderStroke border,
            float shadowElevation, boolean enabled, MutableInteractionSource interactionSource, boolean selected,
            Function onClick, Function2 content, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.shadowElevation = shadowElevation;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int mode1 = this.mode;
        if (mode1 == 0) {
            // Mode 0 casts the handler to Function0, a click that takes no value.
            return SurfaceKt.g(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.enabled, this.interactionSource, this.selected, (Function0) this.onClick, this.content, (Composer) p0, ((Integer) (p1)).intValue());
        }
        // Other modes cast the handler to Function1; all other arguments are identical, so the two
        // targets differ only in the handler type.
        return SurfaceKt.a(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.enabled, this.interactionSource, this.selected, (Function1) this.onClick, this.content, (Composer) p0, ((Integer) (p1)).intValue());
    }
}
