/*
 * Supplies composable content for navigation destinations as a four-argument function taking the
 * animated scope, the back-stack entry, the composer and the changed flags. Each instance is bound
 * at construction to one NavController and one routeIndex. invoke casts its arguments and passes
 * them, together with the controller, to a static content function chosen by index. It returns
 * that function's result unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;

import kotlin.jvm.functions.Function4;

public final class NavGraphDestinationRouter implements Function4 {
    /**
     * Fixed per instance. Values 0 to 28 each select a listed destination, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int routeIndex;
    public final NavController navController;

    /**
     * Parameter order is controller then index, the reverse of the field order.
     */
    public NavGraphDestinationRouter(NavController navController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        int routeIndex = this.routeIndex;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        // The changed flags arrive boxed and are unboxed here, so a null argument would throw
        // NullPointerException before any content is composed.
        int changed = (Integer) changedObject;
        NavController navController = this.navController;
        // Indices 0 to 9 go to the settings graph, 10 to 27 to the onboarding graph, and 28 plus
        // the default to the group-signup graph. For example, index 13 calls timeZoneContent and
        // index 28 calls composeEnterGroupCode.
        switch (routeIndex) {
            case 0:
                // Each branch passes the same five values in the same order, so moving a
                // destination to another index only means changing its case label.
                return MeSettingsGraphKt.composeSettingsRoute0(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 1:
                return MeSettingsGraphKt.composeSettingsScreen306(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 2:
                return MeSettingsGraphKt.composeSettingsRoute2(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 3:
                return MeSettingsGraphKt.composeSettingsScreen314(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 4:
                return MeSettingsGraphKt.composeSettingsRoute4(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 5:
                return MeSettingsGraphKt.composeSettingsRoute5(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 6:
                return MeSettingsGraphKt.composeSettingsRoute6(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 7:
                return MeSettingsGraphKt.composeSettingsScreen73(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 8:
                return MeSettingsGraphKt.composeSettingsRoute8(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 9:
                return MeSettingsGraphKt.composeSettingsRoute9(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 10:
                // From index 10 on, the same argument list is handed to the onboarding graph's
                // content functions.
                return OnboardingGraphKt.getStartedContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 11:
                return OnboardingGraphKt.setupProfileNameContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 12:
                return OnboardingGraphKt.setupProfilePhotoContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 13:
                return OnboardingGraphKt.timeZoneContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 14:
                return OnboardingGraphKt.birthDateContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 15:
                return OnboardingGraphKt.selectTimeZoneContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 16:
                return OnboardingGraphKt.validateCodeToRegisterContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 17:
                return OnboardingGraphKt.verifyTfaToLoginContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 18:
                return OnboardingGraphKt.verifyTfaToRegisterContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 19:
                return OnboardingGraphKt.onboardingMethodContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 20:
                return OnboardingGraphKt.createAccountStep1Content(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 21:
                return OnboardingGraphKt.selectOrganizationTypeContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 22:
                return OnboardingGraphKt.inputGroupNameContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 23:
                return OnboardingGraphKt.selectGroupActivityContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 24:
                return OnboardingGraphKt.selectGroupAgeContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 25:
                return OnboardingGraphKt.createGroupAlmostDoneContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 26:
                return OnboardingGraphKt.newGroupsDisabledContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 27:
                return OnboardingGraphKt.loginContent(navController, animatedContentScope, navBackStackEntry, composer, changed);
            case 28:
                // Index 28 is the first group-signup destination.
                return SignupGroupFlowNavGraphKt.composeEnterGroupCode(navController, animatedContentScope, navBackStackEntry, composer, changed);
            // Index 29 and any unlisted value, such as -1 or 40, compose the edit-child-contact
            // content.
            default:
                return SignupGroupFlowNavGraphKt.composeEditChildContact(navController, animatedContentScope, navBackStackEntry, composer, changed);
        }
    }
}
