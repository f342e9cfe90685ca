/*
 * Wraps a Function3 and its RowScope as a Function2 that takes a Composer and a boxed int. invoke
 * unboxes the int and forwards all four values to one of four row-content calls, picked by $id.
 * The four calls come from BadgeKt, the material MenuKt and the Stripe menu MenuKt.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.BadgeKt;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RowScopeComposableLambda implements Function2 {
    public final Function3 $composable;
    // Selects which wrapped call is run.
    public final int $id;
    public final RowScope $rowScope;

    public RowScopeComposableLambda(Function3 function3, RowScope rowScope, int i) {
        this.$id = i;
        this.$composable = function3;
        this.$rowScope = rowScope;
    }

    /**
     * obj2 must be a non-null Integer. It is unboxed before the call, so a null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                return BadgeKt.d(this.$composable, this.$rowScope, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BadgeKt.c(this.$composable, this.$rowScope, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MenuKt.c(this.$composable, this.$rowScope, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.stripe.android.ui.core.elements.menu.MenuKt.c(this.$composable, this.$rowScope, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
