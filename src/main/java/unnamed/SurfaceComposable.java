/*
 * Holds the full argument list of a Material Surface call so Compose can replay it as a Function2
 * of Composer and an Integer. Both branches pass the same fields in the same order. They differ in
 * which SurfaceKt function runs and in how onClick is cast: Function0 for index 0 and Function1
 * otherwise. The index arrives as the constructor's last int, after the three pass-through ints.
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

public final class SurfaceComposable implements Function2 {
    public final int index;
    public final BorderStroke border;
    public final int changed;
    public final int changed1;
    /**
     * Color and contentColor are the packed long form Compose uses for colors and are forwarded
     * without change.
     */
    public final long color;
    public final Function2 content;
    public final long contentColor;
    public final int defaultBits;
    public final boolean enabled;
    public final float elevation;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    /**
     * This field is typed as the Function supertype so it can hold either a Function0 or a
     * Function1. Callers must pair index 0 with a Function0, or the cast in invoke throws for a
     * non-null value.
     */
    public final Function onClick;
    public final boolean selected;
    public final Shape shape;

    public SurfaceComposable(boolean z, Function function, Modifier modifier, boolean z2, Shape shape, long j, long j2, BorderStroke borderStroke, float f, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3, int i4) {
        this.index = i4;
        this.selected = z;
        this.onClick = function;
        this.modifier = modifier;
        this.enabled = z2;
        this.shape = shape;
        this.color = j;
        this.contentColor = j2;
        this.border = borderStroke;
        this.elevation = f;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        // The changed, changed1 and defaultBits ints are forwarded unchanged as the trailing int
        // arguments.
        this.changed = i;
        this.changed1 = i2;
        this.defaultBits = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                return SurfaceKt.c(this.selected, (Function0) this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, this.changed, this.changed1, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SurfaceKt.f(this.selected, (Function1) this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, this.changed, this.changed1, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
