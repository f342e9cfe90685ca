/*
 * Captures a color, a callback, a visibility flag and an int, and replays them with a Composer and
 * Integer flags when invoked. Id picks the backdrop scaffold, drawer, modal bottom sheet or wide
 * navigation rail helper, and each receives the arguments in the same order.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetComposableLambda implements Function2 {
    public final int id;
    public final long color;
    /**
     * The callback is typed only as Function. Ids 0 to 2 cast it to Function0 and the rail branch
     * casts it to Function1, so its arity must match the id or the cast throws ClassCastException.
     */
    public final Function onDismiss;
    public final boolean visible;
    public final int changed;

    /**
     * The parameter order is color, callback, visible, changed and then id, unlike the order the
     * fields are declared in.
     */
    public SheetComposableLambda(long color, Function function, boolean visible, int changed, int id) {
        this.id = id;
        this.color = color;
        this.onDismiss = function;
        this.visible = visible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Ids 0, 1 and 2 pick the Material backdrop, drawer and modal-sheet helpers, while 3 and
        // any other id reach the Material 3 rail helper.
        switch (this.id) {
            case 0:
                return BackdropScaffoldKt.w(this.color, (Function0) this.onDismiss, this.visible, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return DrawerKt.f(this.color, (Function0) this.onDismiss, this.visible, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return ModalBottomSheetKt.f(this.color, (Function0) this.onDismiss, this.visible, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return WideNavigationRailKt.m(this.color, (Function1) this.onDismiss, this.visible, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
