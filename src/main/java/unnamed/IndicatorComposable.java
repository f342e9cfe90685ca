/*
 * Stores drawing arguments and passes them, with the Composer and int that Compose supplies, to
 * one of three composable functions picked by kind. The arguments are a float, a Modifier, a long,
 * a second float and two ints, and each target receives the fields in the same order.
 */
package unnamed;

import androidx.compose.material.DividerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class IndicatorComposable
implements Function2 {
    public final int kind;
    public final float thickness;
    public final Modifier modifier;
    public final long color;
    public final float progress;
    public final int styleA;
    public final int styleB;

    /**
     * Fixes kind at 0, so instances built here always draw through DividerKt.a. In this parameter
     * list the long comes before the first float.
     */
    public IndicatorComposable(Modifier modifier, long l, float f, float f2, int n, int n2) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = l;
        this.thickness = f;
        this.progress = f2;
        this.styleA = n;
        this.styleB = n2;
    }

    /**
     * General form: the last int, n3, becomes kind, so 1 selects the material
     * ProgressIndicatorKt.d and 2 or any other value selects the material3 ProgressIndicatorKt.b.
     */
    public IndicatorComposable(float f, Modifier modifier, long l, float f2, int n, int n2, int n3) {
        this.kind = n3;
        this.thickness = f;
        this.modifier = modifier;
        this.color = l;
        this.progress = f2;
        this.styleA = n;
        this.styleB = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        int n2 = (Integer)object2;
        switch (n) {
            default: {
                // The name is fully qualified because the imported ProgressIndicatorKt is the
                // material one; the two same-named classes live in different packages.
                return androidx.compose.material3.ProgressIndicatorKt.b(this.thickness, this.modifier, this.color, this.progress, this.styleA, this.styleB, composer, n2);
            }
            case 1: {
                return ProgressIndicatorKt.d(this.thickness, this.modifier, this.color, this.progress, this.styleA, this.styleB, composer, n2);
            }
            case 0: 
        }
        return DividerKt.a(this.thickness, this.modifier, this.color, this.progress, this.styleA, this.styleB, composer, n2);
    }
}
