/*
 * Binds a SelectionManager into a two-argument callback whose arguments mean different things
 * depending on kind. For 0 they are read as a Boolean and a Long and passed with the manager to
 * SelectionManager.k. Otherwise they are read as a TextContextMenuBuilderScope and a Context and
 * passed to SelectionManager_androidKt.c.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function2;

public final class SelectionManagerFunction2 implements Function2 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerFunction2(SelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        SelectionManager manager = this.manager;
        switch (kind) {
            case 0:
                return SelectionManager.k(manager, (Boolean) value1, (Long) value2);
            default:
                // The arguments arrive as (scope, context), but the call takes (context, scope),
                // so the order is swapped here.
                TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) value1;
                return SelectionManager_androidKt.c(manager, (Context) value2, scope);
        }
    }
}
