/*
 * Wraps a Compose SelectionController in a no-argument function that returns the result of one of
 * three static SelectionController helpers.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionControllerSupplier implements Function0 {
    public final int kind;
    public final SelectionController controller;

    public SelectionControllerSupplier(SelectionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 map to their own helpers, and every other kind uses the third.
        switch(this.kind){
            case 0: return SelectionController.a(this.controller);
            case 1: return SelectionController.c(this.controller);
            default: return SelectionController.b(this.controller);
        }
    }

}
