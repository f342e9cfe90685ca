/*
 * Reruns navigation item content as a Function2 of Composer and int. It sends the captured
 * Function3 and State to the bottom navigation target for selector 0 and to the navigation rail
 * target for any other value.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationComposableLambda implements Function2 {
    public final int selector;
    public final Function3 content;
    public final State state;

    public NavigationComposableLambda(Function3 function3, State state, int i) {
        this.selector = i;
        this.content = function3;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        // The casts happen before the switch, so a wrong argument type fails whichever selector is
        // set.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BottomNavigationKt.h(this.content, this.state, composer, intValue);
            default:
                return NavigationRailKt.g(this.content, this.state, composer, intValue);
        }
    }
}
