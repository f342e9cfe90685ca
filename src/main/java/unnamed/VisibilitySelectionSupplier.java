/*
 * Wraps a start/stop callback, a mutable state and a read-only state into a no-argument function.
 * It passes all three to invokeVisibilityCallback for kind 0, or to
 * invokeVisibilityCallbackWithState for any other kind, and returns what the helper returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;

public final class VisibilitySelectionSupplier implements Function0 {
    public final int kind;
    public final StartStopCallback callback;
    public final MutableState mutableState;
    public final State state;

    public VisibilitySelectionSupplier(StartStopCallback startStopCallback, MutableState mutableState, State state, int i) {
        this.kind = i;
        this.callback = startStopCallback;
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches read the same three fields and pass them in the same order, so kind alone
        // decides which helper runs.
        switch (this.kind) {
            case 0:
                MutableState state = this.mutableState;
                State state2 = this.state;
                return EventVisibilitySelectionScreenKt.invokeVisibilityCallback(this.callback, state, state2);
            default:
                MutableState state3 = this.mutableState;
                State state4 = this.state;
                return EventVisibilitySelectionScreenKt.invokeVisibilityCallbackWithState(this.callback, state3, state4);
        }
    }
}
