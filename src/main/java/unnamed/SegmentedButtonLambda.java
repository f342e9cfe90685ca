/*
 * Function2 used as composable content. It stores a Modifier, a float, a Function3 and two ints,
 * and on invoke forwards them with the Composer and the int argument to SegmentedButtonKt.b or g,
 * chosen by variant.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonLambda implements Function2 {
    public final int variant;
    public final int secondFlags;
    public final Modifier modifier;
    public final Function3 content;
    public final int firstFlags;
    public final float size;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p1 is unboxed from Integer, so a null second argument throws NullPointerException.
        // Variant 0 calls b and any other value calls g.
        switch (this.variant) {
            case 0:
                return SegmentedButtonKt.b(this.modifier, this.size, this.content, this.firstFlags, this.secondFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SegmentedButtonKt.g(this.modifier, this.size, this.content, this.firstFlags, this.secondFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    /**
     * Argument i becomes firstFlags and i2 becomes secondFlags, while the last int, i3, is the
     * variant. Swapping them silently changes which function runs.
     */
    public SegmentedButtonLambda(Modifier modifier, float f, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.size = f;
        this.content = function3;
        this.firstFlags = i;
        this.secondFlags = i2;
    }
}
