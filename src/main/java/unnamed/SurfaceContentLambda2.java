/*
 * Holds every argument of one SurfaceKt.e call: modifier, shape, colour, elevations, border,
 * interaction source, enabled state, click action and content. When Compose invokes it with a
 * Composer and changed flags, it calls SurfaceKt.e with those arguments, so the same surface can
 * be composed again with identical settings.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda2 implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    /**
     * A Compose Color packed into a long, passed through untouched.
     */
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final MutableInteractionSource interactionSource;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function2 content;

    /**
     * shadowElevation comes after onClick in this parameter list, but it is stored and forwarded
     * right after border. Callers must follow this order, because swapping it with tonalElevation
     * would go unnoticed: both are floats.
     */
    public SurfaceContentLambda2(Modifier modifier, Shape shape, long color, float tonalElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, boolean isEnabled, Function0 onClick, float shadowElevation, Function2 content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = borderStroke;
        this.shadowElevation = shadowElevation;
        this.interactionSource = mutableInteractionSource;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is unboxed with intValue, so a null changed value throws NullPointerException
        // before the surface is built.
        return SurfaceKt.e(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.interactionSource, this.isEnabled, this.onClick, this.content, (Composer) composer, ((Integer) changed).intValue());
    }
}
