/*
 * Wraps a flag and a Function0 as a graphics-layer block for Compose. invoke passes both, together
 * with the GraphicsLayerScope it receives, to one of two Material 3 functions: variant 0 goes to
 * NavigationBarKt, and any other value goes to NavigationRailKt.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerAction implements Function1 {

    public final int variant;
    /**
     * Captured once, so the same value is used each time invoke runs.
     */
    public final boolean condition;
    public final Function0 provider;

    public GraphicsLayerAction(boolean z, Function0 function0, int i) {
        this.variant = i;
        this.condition = z;
        this.provider = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function0 function0 = this.provider;
        boolean z = this.condition;
        switch (this.variant) {
            case 0:
                return NavigationBarKt.e(z, function0, (GraphicsLayerScope) obj);
            default:
                return NavigationRailKt.b(z, function0, (GraphicsLayerScope) obj);
        }
    }
}
