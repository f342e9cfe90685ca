/*
 * Two-argument callback that stores two floats, a content function and an int. On invoke it
 * forwards them, with the Composer and Integer it receives, to one of two AlertDialogKt functions.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable implements Function2 {
    public final float elevation;
    public final float tonalElevation;
    public final Function2 content;
    public final int changedBits;
    public final int kind;

    public AlertDialogComposable(float f, float f2, Function2 function2, int n, int n2) {
        this.kind = n2;
        this.elevation = f;
        this.tonalElevation = f2;
        this.content = function2;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 reaches the material3 AlertDialogKt.f after the switch. Any other kind calls the
        // androidx.compose.material AlertDialogKt.d with the same six arguments.
        switch (this.kind) {
            default: {
                return androidx.compose.material.AlertDialogKt.d(this.elevation, this.tonalElevation, this.content, this.changedBits, (Composer)object, (Integer)object2);
            }
            case 0: 
        }
        return AlertDialogKt.f(this.elevation, this.tonalElevation, this.content, this.changedBits, (Composer)object, (Integer)object2);
    }
}
