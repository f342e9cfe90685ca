/*
 * Binds a DrawerState so a Function1 can forward to DrawerKt.a with a Density (kind 0) or to
 * DrawerState.a with a Float (any other kind). The result of that call is returned.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DrawerLambda implements Function1 {
    public final DrawerState state;

    /** Selects which function this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DrawerKt.a(this.state, (Density) obj);
            default:
                return DrawerState.a(this.state, (Float) obj);
        }
    }

    public DrawerLambda(DrawerState drawerState, int kind) {
        this.kind = kind;
        this.state = drawerState;
    }
}
