/*
 * Wraps an AnchoredDraggableState in a no-argument function whose result comes from one of two
 * static AnchoredDraggableState helpers chosen by kind: 0 calls a, and any other value calls d.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableStateGetter implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDraggableStateGetter(AnchoredDraggableState anchoredDraggableState, int kind) {
        this.kind = kind;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return AnchoredDraggableState.d(this.state);
            }
            case 0: 
        }
        return AnchoredDraggableState.a(this.state);
    }
}
