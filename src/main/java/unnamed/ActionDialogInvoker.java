/*
 * Adapts one of four dialog-button handlers in ActionDialogKt to a no-argument Kotlin function.
 * The constructor stores a callback, a Compose State and a variant number, and invoke forwards the
 * callback and the state to the handler that the variant selects.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.components.dialog.ActionDialogKt;

import kotlin.jvm.functions.Function0;

public final class ActionDialogInvoker implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Function0 callback;
    public final State state;

    public ActionDialogInvoker(Function0 function0, State state, int i) {
        this.variant = i;
        this.callback = function0;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ActionDialogKt.onPositiveClick(this.callback, this.state);
            case 1:
                return ActionDialogKt.onNegativeClick(this.callback, this.state);
            case 2:
                return ActionDialogKt.onNeutralClick(this.callback, this.state);
            // Any variant other than 0, 1 or 2 reaches the dismiss handler, so 3 and -1 both
            // dismiss.
            default:
                return ActionDialogKt.onDismissRequest(this.callback, this.state);
        }
    }
}
