/*
 * Defers one of four reads over a captured AnchoredDraggableState until invoke is called; the
 * constructor's int fixes the read, and each call runs it again rather than reusing a stored
 * result.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.SwitchKt;

import kotlin.jvm.functions.Function0;

/** Deferred read from the draggable state; kind picks which value. */
public final class AnchoredStateFunction implements Function0 {
    public final int kind;
    public final AnchoredDraggableState arg0;

    public AnchoredStateFunction(final AnchoredDraggableState arg0, final int n) {
        this.kind = n;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 return the callee's result unchanged, while kind 2 and every other kind
        // box a float with Float.valueOf because invoke must return an Object; any value besides
        // 0, 1 and 2 goes to the SwitchKt call.
        switch (this.kind) {
            case 0: {
                return AnchoredDraggableState.a(this.arg0);
            }
            case 1: {
                return AnchoredDraggableState.f(this.arg0);
            }
            case 2: {
                return Float.valueOf(AnchoredDraggableState.e(this.arg0));
            }
            default: {
                return Float.valueOf(SwitchKt.e(this.arg0));
            }
        }
    }
}
