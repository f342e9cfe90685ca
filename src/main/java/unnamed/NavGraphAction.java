/*
 * Binds a NavController to one of nine navigation calls of the signup group flow and runs that
 * call when invoked with no arguments. Variants 0 to 7 each call a different navigateTo function,
 * and any other value calls navigateBack.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;

import kotlin.jvm.functions.Function0;

public final class NavGraphAction implements Function0 {
    public final int variant;
    public final NavController navController;

    /**
     * The variant is the second parameter, so the same controller can be wrapped once per step.
     */
    public NavGraphAction(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SignupGroupFlowNavGraphKt.navigateToBasicInfo(this.navController);
            case 1:
                return SignupGroupFlowNavGraphKt.navigateToSportSelection(this.navController);
            case 2:
                return SignupGroupFlowNavGraphKt.navigateToAgeGroup(this.navController);
            case 3:
                return SignupGroupFlowNavGraphKt.navigateToLocation(this.navController);
            case 4:
                return SignupGroupFlowNavGraphKt.navigateToAdminInfo(this.navController);
            case 5:
                return SignupGroupFlowNavGraphKt.navigateToContactInfo(this.navController);
            case 6:
                return SignupGroupFlowNavGraphKt.navigateToSummary(this.navController);
            case 7:
                return SignupGroupFlowNavGraphKt.navigateToInviteMembers(this.navController);
            // Variant 8 and any number outside 0 to 7, for example -1, reach this call, so an
            // unexpected number navigates back instead of failing.
            default:
                return SignupGroupFlowNavGraphKt.navigateBack(this.navController);
        }
    }
}
