/*
 * Wraps a call to one of two ContextMenuAreaKt functions as a Function2, holding every argument
 * except the Composer and the final int, which arrive when the function is invoked. The stored
 * state, action, modifier, block, changed and defaults values are fixed at construction and passed
 * again on every invoke, in the same order for both targets.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaComposable implements Function2 {

    public final int switching_field;
    public final int changed;
    public final int defaults;
    public final ContextMenuState state;
    public final Modifier modifier;
    public final Function0 action;
    public final Function1 block;

    /**
     * The selector is the last constructor parameter even though it is the first field, and the
     * integers i and i2 land in changed and defaults, so argument order here must match callers
     * exactly.
     */
    public ContextMenuAreaComposable(ContextMenuState contextMenuState, Function0 function0, Modifier modifier, Function1 function1, int i, int i2, int i3) {
        this.switching_field = i3;
        this.state = contextMenuState;
        this.action = function0;
        this.modifier = modifier;
        this.block = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 calls d and every other value calls b; both receive the same six stored
        // values, then obj cast to Composer and obj2 unboxed to an int.
        switch (this.switching_field) {
            case 0:
                return ContextMenuAreaKt.d(this.state, this.action, this.modifier, this.block, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContextMenuAreaKt.b(this.state, this.action, this.modifier, this.block, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
