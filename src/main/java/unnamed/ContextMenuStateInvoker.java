/*
 * Binds a ContextMenuState to one of three static CommonContextMenuAreaKt functions and exposes
 * that call as a Function0, so a caller can run it later without passing the state.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;

import kotlin.jvm.functions.Function0;

public final class ContextMenuStateInvoker implements Function0 {

    public final int selector;
    public final ContextMenuState state;

    public ContextMenuStateInvoker(ContextMenuState state, int i) {
        this.selector = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        ContextMenuState contextMenuState = this.state;
        // Selectors 0 and 1 choose their own branch; any other value, negatives included, takes
        // the default call to CommonContextMenuAreaKt.a.
        switch (i) {
            case 0:
                return CommonContextMenuAreaKt.b(contextMenuState);
            case 1:
                return CommonContextMenuAreaKt.h(contextMenuState);
            default:
                return CommonContextMenuAreaKt.a(contextMenuState);
        }
    }
}
