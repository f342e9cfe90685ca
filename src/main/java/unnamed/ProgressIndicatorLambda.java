/*
 * Runs a progress indicator composable again with a stored modifier, two long color values and
 * three ints. Kind 0 calls ProgressIndicatorKt.y from the Material 3 package, and any other kind
 * calls ProgressIndicatorKt.e from the Material package with the same argument list.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Kept as a long, the JVM form of a Compose Color value.
     */
    public final long color;
    public final long trackColor;
    public final int changedA;
    public final int changedB;
    public final int changedC;

    public ProgressIndicatorLambda(Modifier modifier, long color, long trackColor, int changedA, int changedB, int changedC, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return ProgressIndicatorKt.y(this.modifier, this.color, this.trackColor, this.changedA, this.changedB, this.changedC, (Composer) composer, ((Integer) flags).intValue());
            default:
                // Fully qualified because the Material 3 class with the same simple name is the
                // one imported.
                return androidx.compose.material.ProgressIndicatorKt.e(this.modifier, this.color, this.trackColor, this.changedA, this.changedB, this.changedC, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
