/*
 * Wraps an AnchoredDraggableState as a no-argument function that, on each call, passes the state
 * to one of three static helpers on that class and returns that helper's result; the kind fixed at
 * construction picks the helper.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableStateProvider implements Function0<Object> {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDraggableStateProvider(final AnchoredDraggableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 1 and 0 have their own cases, so every other kind value reaches the default helper.
        switch (this.kind) {
            case 1:
                return AnchoredDraggableState.f(this.state);
            case 0:
                return AnchoredDraggableState.a(this.state);
            default:
                return AnchoredDraggableState.c(this.state);
        }
    }
}
