/*
 * Captures the values of an AppBarKt call so Compose can run it later as a two-argument function
 * of a Composer and an int of flags. Two constructors store the same ten values in different
 * parameter orders and record a different kind. invoke uses that kind to pick the target: kind 1
 * goes to AppBarKt.k, and every other value goes to AppBarKt.a. The captured values are final and
 * are passed on unchanged on every call.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentLambda2 implements Function2 {
    /**
     * Chooses the target in invoke. The first constructor sets it to 0 and the second to 1, and no
     * other value is set by the shown constructors.
     */
    public final int kind;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Function3 content;
    public final int slot;
    public final int slotCount;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind 1 has a case here. Kind 0 falls out of the switch to the call below it.
        switch (this.kind) {
            case 1: {
                Composer composer = (Composer)p1;
                // Unboxing throws NullPointerException if p2 is null. A p2 that is not an Integer
                // throws ClassCastException.
                int flags = (Integer)p2;
                return AppBarKt.k(this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, this.shape, this.windowInsets, this.modifier, this.content, this.slot, this.slotCount, composer, flags);
            }
        }
        Composer composer = (Composer)p1;
        int flags = (Integer)p2;
        return AppBarKt.a(this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, this.shape, this.windowInsets, this.modifier, this.content, this.slot, this.slotCount, composer, flags);
    }

    public AppBarContentLambda2(long backgroundColor, long contentColor, float elevation, PaddingValues contentPadding, Shape shape, WindowInsets windowInsets, Modifier modifier, Function3 content, int slot, int slotCount) {
        this.kind = 0;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.content = content;
        this.slot = slot;
        this.slotCount = slotCount;
    }

    /**
     * Takes the same values as the other constructor, but in a different parameter order. The
     * order alone decides which constructor runs, and therefore which kind and target the instance
     * gets.
     */
    public AppBarContentLambda2(WindowInsets windowInsets, Modifier modifier, long backgroundColor, long contentColor, Shape shape, float elevation, PaddingValues contentPadding, Function3 content, int slot, int slotCount) {
        this.kind = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.content = content;
        this.slot = slot;
        this.slotCount = slotCount;
    }
}
