/*
 * Binds a NavControllerImpl and, given a NavDestination, calls n for kind 0 or f for every other
 * kind. The controller is passed first and the destination second.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

public final class NavDestinationCallback implements Function1 {
    public final int kind;
    public final NavControllerImpl impl;

    public NavDestinationCallback(NavControllerImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        NavControllerImpl impl = this.impl;
        // The cast happens before the switch, so an argument that is not a NavDestination fails
        // for both kinds.
        NavDestination destination = (NavDestination) object;
        switch (kind) {
            case 0:
                return NavControllerImpl.n(impl, destination);
            default:
                return NavControllerImpl.f(impl, destination);
        }
    }
}
