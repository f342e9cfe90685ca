/*
 * Defers one of two route actions of the organization-type selection screen, each given the
 * captured route and a one-argument callback. Selector 0 runs the first and any other value the
 * second. Nothing runs until invoke, and both captured values are passed again on every call.
 */
package unnamed;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOrganizationTypeFunction implements Function0 {
    public final int variant;
    public final BellenorRoute.SelectOrganizationType route;
    public final Function1 callback;

    public SelectOrganizationTypeFunction(BellenorRoute.SelectOrganizationType selectOrganizationType, Function1 function1, int i) {
        this.variant = i;
        this.route = selectOrganizationType;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SelectOrganizationTypeScreenKt.firstRouteAction(this.route, this.callback);
            default:
                return SelectOrganizationTypeScreenKt.secondRouteAction(this.route, this.callback);
        }
    }
}
