/*
 * Binds a text field selection manager, a content lambda and an int to one of two context-menu
 * composables, and replays the call as a Compose (Composer, Integer) lambda. The three stored
 * values are forwarded in constructor order, followed by the composer and change mask.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuFunction implements Function2 {
    // 0 = common context menu area, otherwise Android context menu
    public final int kind;

    public final TextFieldSelectionManager manager;
    public final Function2 content;
    /**
     * Passed through unchanged as the third argument of either target.
     */
    public final int index;

    public ContextMenuFunction(TextFieldSelectionManager manager, Function2 content, int index, int flag) {
        this.kind = flag;
        this.manager = manager;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                // Kind 0 only; every other value, negatives included, takes the Android branch
                // below.
                return CommonContextMenuAreaKt.e(this.manager, this.content, this.index, (Composer) o, ((Integer) o2));
            }
            default: {
                return ContextMenu_androidKt.c(this.manager, this.content, this.index, (Composer) o, ((Integer) o2));
            }
        }
    }

}
