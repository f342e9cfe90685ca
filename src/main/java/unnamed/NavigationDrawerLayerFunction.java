/*
 * Produces a graphics-layer block for a navigation drawer. invoke receives the GraphicsLayerScope
 * and passes it, together with the drawer's predictive-back state and a boolean captured at
 * construction, to NavigationDrawerKt.F for number 0 or to G for any other value.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class NavigationDrawerLayerFunction implements Function1 {

    public final int number;
    public final DrawerPredictiveBackState state;
    public final boolean flag;


    public NavigationDrawerLayerFunction(DrawerPredictiveBackState drawerPredictiveBackState, boolean flag, int number) {
        this.number = number;
        this.state = drawerPredictiveBackState;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.number) {
            case 0:
                return NavigationDrawerKt.F(this.state, this.flag, (GraphicsLayerScope) obj);
            default:
                return NavigationDrawerKt.G(this.state, this.flag, (GraphicsLayerScope) obj);
        }
    }
}
