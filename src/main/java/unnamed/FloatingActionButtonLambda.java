/*
 * Holds every argument of a floating action button call so Compose can rerun it as a Function2
 * taking a Composer and an int. The selector, set only by the last constructor argument, chooses
 * one of three static targets in FloatingActionButtonKt. All three receive the same captured
 * values in the same order, followed by the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    public final int selector;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colors are held as raw long values and forwarded without any conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * mask and extraMask are forwarded as the two ints just before the composer; this class never
     * reads them itself.
     */
    public final int mask;
    public final int extraMask;

    /**
     * The last int is the selector, not a third mask; the ninth and tenth arguments become mask
     * and extraMask.
     */
    public FloatingActionButtonLambda(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.selector = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = floatingActionButtonElevation;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.mask = i;
        this.extraMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 and 1 pick their own targets, and any other value takes the default branch, so a
        // selector of 2 or 7 both reach the same call.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.c(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.mask, this.extraMask, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.h(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.mask, this.extraMask, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.d(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.mask, this.extraMask, composer3, intValue3);
        }
    }
}
