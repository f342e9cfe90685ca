/*
 * Acts as a Compose content lambda that takes a Composer and an Integer and rebuilds a
 * context-menu area around a text field's selection state. It keeps the selection state, the
 * enabled flag, the inner content and an int captured at construction. On invoke it passes these,
 * with the current Composer and the unboxed Integer, to CommonContextMenuAreaKt.d for kind 0 or to
 * ContextMenu_androidKt.a for any other kind.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaContentFunction implements Function2 {
    public final TextFieldSelectionState selectionState;
    public final boolean enabled;
    public final Function2 content;
    public final int flags;
    public final int kind;

    public ContextMenuAreaContentFunction(TextFieldSelectionState textFieldSelectionState, boolean z, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.selectionState = textFieldSelectionState;
        this.enabled = z;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return CommonContextMenuAreaKt.d(this.selectionState, this.enabled, this.content, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ContextMenu_androidKt.a(this.selectionState, this.enabled, this.content, this.flags, composer2, intValue2);
        }
    }
}
