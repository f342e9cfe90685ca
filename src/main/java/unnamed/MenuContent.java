/*
 * Wraps a row-scoped menu item body for composition as a two-argument lambda over a Composer and
 * an int. The enabled flag, content lambda and row scope are captured once and passed, with the
 * fresh Composer and unboxed int, to one of two MenuKt functions: the Compose Material one for
 * kind 0, the Stripe one otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuContent implements Function2 {
    // Selects which menu implementation is composed.
    public final int kind;
    public final boolean enabled;
    public final Function3 content;
    public final RowScope rowScope;

    /**
     * The row scope parameter is declared as RowScopeInstance but is stored in a field of the
     * wider RowScope type.
     */
    public MenuContent(boolean z, Function3 function3, RowScopeInstance rowScope, int i) {
        this.kind = i;
        this.enabled = z;
        this.content = function3;
        this.rowScope = rowScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MenuKt.e(this.enabled, this.content, this.rowScope, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.stripe.android.ui.core.elements.menu.MenuKt.d(this.enabled, this.content, this.rowScope, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
