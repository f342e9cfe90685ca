/*
 * Forwards the captured values, plus the Composer and an Integer, to one of three
 * progress-indicator composables. Selector 0 calls the Material 3 r function, 1 calls the Material
 * 3 x function, and any other value calls c from the older Material library. All three branches
 * pass the fields in the same order, so only the selector decides which function receives them.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorFunction2 implements Function2 {
    // Chooses which progress indicator is invoked
    public final int selector;
    public final int changed;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final float progress;
    public final float strokeWidth;
    public final int strokeCap;
    public final int flags;

    /**
     * Takes the selector as its last argument, so it can build any of the three branches.
     */
    public ProgressIndicatorFunction2(float f, Modifier modifier, long l, float f2, long l2, int n, int n2, int n3, int n4) {
        this.selector = n4;
        this.progress = f;
        this.modifier = modifier;
        this.color = l;
        this.strokeWidth = f2;
        this.trackColor = l2;
        this.strokeCap = n;
        this.flags = n2;
        this.changed = n3;
    }

    /**
     * Fixes selector 1 and takes its arguments in a different order. It stores the first float as
     * progress, the first int as strokeCap and the second float as strokeWidth.
     */
    public ProgressIndicatorFunction2(Modifier modifier, long l, float f, long l2, int n, float f2, int n2, int n3) {
        this.selector = 1;
        this.modifier = modifier;
        this.color = l;
        this.progress = f;
        this.trackColor = l2;
        this.strokeCap = n;
        this.strokeWidth = f2;
        this.flags = n2;
        this.changed = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            default: {
                Composer composer = (Composer)object;
                // This call is fully qualified because the Material 3 ProgressIndicatorKt is
                // already imported under the same simple name.
                return androidx.compose.material.ProgressIndicatorKt.c(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.flags, this.changed, composer, (Integer)object2);
            }
            case 1: {
                Composer composer = (Composer)object;
                return ProgressIndicatorKt.x(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.flags, this.changed, composer, (Integer)object2);
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        return ProgressIndicatorKt.r(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.flags, this.changed, composer, (Integer)object2);
    }
}
