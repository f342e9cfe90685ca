/*
 * Captures a modifier, a composable content lambda and two int values, so that a Compose
 * two-argument callback can later run one of four composable functions with them. The caller
 * supplies the Composer and an Integer of flags; invoke unboxes the flags and passes the stored
 * values first, with the Composer and flags last. The selector fixed at construction decides which
 * function is called, and the same captured values are reused on every call.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    public final int selector;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * changed and defaults are passed straight through as the third and fourth arguments of
     * whichever target is chosen; nothing in this class reads or alters them.
     */
    public final int changed;
    public final int defaults;

    public ComposableSlotLambda(Modifier modifier, Function2 content, int changed, int defaults, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        // Every branch casts the first argument to Composer and the second to Integer, so other
        // types fail with ClassCastException, and a null flags value fails with
        // NullPointerException when unboxed.
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                return AndroidTextContextMenuToolbarProvider_androidKt.f(this.modifier, this.content, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                return PlatformDefaultTextContextMenuProviders_androidKt.d(this.modifier, this.content, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                return SelectionContainerKt.b(this.modifier, this.content, this.changed, this.defaults, composer, intValue);
            }
            // Any selector other than 0, 1 or 2 reaches this branch.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) flags).intValue();
                return SimpleLayoutKt.a(this.modifier, this.content, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
