/*
 * A Compose Function2 that captures a SelectionManager, inner content and an int flags value. It
 * renders them through either CommonContextMenuAreaKt.g or ContextMenu_androidKt.b.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContextMenuContent implements Function2 {
    public final int type;
    public final SelectionManager manager;
    public final Function2 content;
    /**
     * Forwarded unchanged next to the Composer and the changed mask. This class never reads it.
     */
    public final int flags;

    public SelectionContextMenuContent(SelectionManager selectionManager, Function2 function2, int flags, int type) {
        this.type = type;
        this.manager = selectionManager;
        this.content = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Tag 0 picks CommonContextMenuAreaKt.g and every other value picks
        // ContextMenu_androidKt.b. Both get the same three captured values.
        switch (this.type) {
            case 0:
                return CommonContextMenuAreaKt.g(this.manager, this.content, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ContextMenu_androidKt.b(this.manager, this.content, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
