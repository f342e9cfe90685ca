/*
 * Binds a navigation controller and the signup-flow basic-info route into five deferred navigation
 * actions, chosen by variant, for screens that need a plain no-argument click handler. Variants 0
 * to 3 go to the edit-address, edit-name, edit-date-of-birth and extra-info helpers, and 4 or any
 * other value goes to existing members. The same route object is passed unchanged to every helper.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.compose.nav.BellenorRoute;

import kotlin.jvm.functions.Function0;

public final class NavGraphFunction0Dispatcher implements Function0 {
    public final int variant;
    public final BellenorRoute.SignupGroupFlowBasicInfo route;
    public final NavController navController;

    public NavGraphFunction0Dispatcher(NavController navController, BellenorRoute.SignupGroupFlowBasicInfo route, int i) {
        this.variant = i;
        this.route = route;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SignupGroupFlowNavGraphKt.navigateToEditAddress(this.navController, this.route);
            case 1:
                return SignupGroupFlowNavGraphKt.navigateToEditName(this.navController, this.route);
            case 2:
                return SignupGroupFlowNavGraphKt.navigateToEditDateOfBirth(this.navController, this.route);
            case 3:
                return SignupGroupFlowNavGraphKt.navigateToExtraInfo(this.navController, this.route);
            default:
                return SignupGroupFlowNavGraphKt.navigateToExistingMembers(this.navController, this.route);
        }
    }
}
