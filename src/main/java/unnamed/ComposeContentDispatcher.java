/*
 * Wraps a single Function3. When invoked with a Composer and an Integer, it hands that Function3
 * and both arguments to one of eleven functions selected by variant. The targets live in several
 * layout and component files, but each receives the same three arguments in the same order, and
 * the result of the chosen call is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.item.GroupItemViewKt;
import com.stripe.android.link.ui.FullScreenContentKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentDispatcher implements Function2 {
    public final Function3 content;
    public final int variant;

    /**
     * The Function3 comes first in the parameter list, but the variant is the second argument.
     */
    public ComposeContentDispatcher(Function3 function3, int i) {
        this.variant = i;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function3 function3 = this.content;
        // Both casts run before the switch, so a wrong argument type fails the same way for every
        // variant.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AppBarKt.e(function3, composer, intValue);
            case 1:
                return BottomSheetScaffoldKt.j(function3, composer, intValue);
            case 2:
                return DrawerKt.h(function3, composer, intValue);
            case 3:
                return DrawerKt.k(function3, composer, intValue);
            case 4:
                return FlowLayoutKt.b(function3, composer, intValue);
            case 5:
                return FlowLayoutKt.a(function3, composer, intValue);
            case 6:
                return FullScreenContentKt.h(function3, composer, intValue);
            case 7:
                return FullScreenContentKt.c(function3, composer, intValue);
            case 8:
                return GroupItemViewKt.renderRowContent(function3, composer, intValue);
            case 9:
                return ModalBottomSheetKt.b(function3, composer, intValue);
            // Every variant outside 0 to 9 ends here; for example, variant 10 and variant 42 both
            // call ScaffoldKt.a.
            default:
                return ScaffoldKt.a(function3, composer, intValue);
        }
    }
}
