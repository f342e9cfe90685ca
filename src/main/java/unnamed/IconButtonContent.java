/*
 * Captures the full argument set of an icon button composable so Compose can call it later as a
 * two-argument function. invoke unboxes the Composer and integer it receives and passes the nine
 * stored values, followed by them, to IconButtonKt.m, g or k depending on lambdaId. The first
 * constructor always selects branch 0; the second lets the caller choose any branch.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {

    /** Selects which icon button composable {@link #invoke(Object, Object)} renders. */
    public final int lambdaId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    /**
     * Fixed at construction and passed as the eighth argument of whichever IconButtonKt function
     * runs, before the Composer.
     */
    public final int changed;
    /**
     * Forwarded as the ninth argument, right after changed.
     */
    public final int defaultFlags;

    /**
     * Always sets lambdaId to 0, so instances built here only ever call IconButtonKt.m.
     */
    public IconButtonContent(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, Function2 function2, int i, int i2) {
        this.lambdaId = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.content = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches pass identical stored values in identical order; only the called
        // function differs.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, or unboxing throws before the
                // composable is called.
                int intValue = ((Integer) obj2).intValue();
                return IconButtonKt.m(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.defaultFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return IconButtonKt.g(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.defaultFlags, composer2, intValue2);
            // Any lambdaId other than 0 or 1 reaches IconButtonKt.k.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return IconButtonKt.k(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.defaultFlags, composer3, intValue3);
        }
    }

    /**
     * Takes shape before colors, the reverse of the first constructor, and takes the branch id as
     * its last parameter.
     */
    public IconButtonContent(Function0 function, Modifier modifier, boolean z, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.onClick = function;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
