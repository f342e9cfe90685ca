/*
 * Binds a NavController and a kind number into a no-argument function. invoke calls one of 30
 * static navigation routines with that controller and returns that routine's result. Kinds 0
 * through 24 go to onboarding graph routines. Kinds 25 through 28, and any other value, go to
 * signup group flow routines.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;

import kotlin.jvm.functions.Function0;

public final class NavGraphDispatcher implements Function0 {
    // Selects which navigation action the invocation is routed to.
    public final int kind;
    public final NavController navController;

    /**
     * The kind is stored without validation. Negatives and values of 29 or more all reach the
     * default branch.
     */
    public NavGraphDispatcher(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind numbers are not grouped by action: forward navigations and pop-or-finish
            // routines alternate. The meaning of a kind must therefore be read from this switch,
            // not inferred from its neighbours.
            case 0:
                // Branches 0 and 17 both open the country picker, 0 from the login route and 17
                // from the create-account route.
                return OnboardingGraphKt.navigateToCountryPickerFromLogin(this.navController);
            case 1:
                return OnboardingGraphKt.popBackOrFinishFromLogin(this.navController);
            case 2:
                return OnboardingGraphKt.popBackOrFinishFromTimeZone(this.navController);
            case 3:
                // Branches 3 and 16 call two distinct routines, onboardingNavigationAction and
                // onboardingNavigationCallback, so they are not interchangeable.
                return OnboardingGraphKt.onboardingNavigationAction(this.navController);
            case 4:
                return OnboardingGraphKt.popBackOrFinishFromSelectTimeZone(this.navController);
            case 5:
                return OnboardingGraphKt.navigateToJoinGroupAccount(this.navController);
            case 6:
                return OnboardingGraphKt.navigateToSelectOrganizationType(this.navController);
            case 7:
                return OnboardingGraphKt.navigateToLogin(this.navController);
            case 8:
                return OnboardingGraphKt.popBackOrFinishFromOnboardingMethod(this.navController);
            case 9:
                return OnboardingGraphKt.popBackOrFinishFromVerifyTfaRegister(this.navController);
            case 10:
                return OnboardingGraphKt.popBackOrFinishFromBirthDate(this.navController);
            case 11:
                return OnboardingGraphKt.popBackOrFinishFromOrganizationType(this.navController);
            case 12:
                return OnboardingGraphKt.popBackOrFinishFromGroupActivity(this.navController);
            case 13:
                return OnboardingGraphKt.popBackOrFinishFromSetupProfilePhoto(this.navController);
            case 14:
                // Branches 14 and 15 both leave the new-groups-disabled route. 14 calls the
                // popBackStack routine and 15 the popBackOrFinish routine, so swapping them
                // changes behaviour.
                return OnboardingGraphKt.popBackStackFromNewGroupsDisabled(this.navController);
            case 15:
                return OnboardingGraphKt.popBackOrFinishFromNewGroupsDisabled(this.navController);
            case 16:
                return OnboardingGraphKt.onboardingNavigationCallback(this.navController);
            case 17:
                return OnboardingGraphKt.navigateToCountryPickerFromCreateAccount(this.navController);
            case 18:
                return OnboardingGraphKt.popBackOrFinishFromCreateAccount(this.navController);
            case 19:
                return OnboardingGraphKt.popBackOrFinishFromVerifyTfaLogin(this.navController);
            case 20:
                // Branch 20 opens the new-groups-disabled route that branches 14 and 15 leave.
                return OnboardingGraphKt.navigateToNewGroupsDisabled(this.navController);
            case 21:
                return OnboardingGraphKt.navigateToOnboardingMethod(this.navController);
            case 22:
                return OnboardingGraphKt.popBackOrFinishFromGroupAge(this.navController);
            case 23:
                // Branch 23 targets a combined onboarding-and-login routine, separate from branch
                // 7, which goes to login alone.
                return OnboardingGraphKt.navigateToOnboardingAndLogin(this.navController);
            case 24:
                return OnboardingGraphKt.popBackOrFinishFromGetStarted(this.navController);
            // From here on, kinds target the signup group flow graph rather than the onboarding
            // graph.
            case 25:
                return SignupGroupFlowNavGraphKt.popBindExistingMember(this.navController);
            case 26:
                return SignupGroupFlowNavGraphKt.popExtraInfo(this.navController);
            case 27:
                // Branch 27 is the only signup flow branch that uses a pop-or-finish routine; the
                // others call plain pop routines.
                return SignupGroupFlowNavGraphKt.popBackOrFinishStart(this.navController);
            case 28:
                return SignupGroupFlowNavGraphKt.popEditCustomField(this.navController);
            // The default serves kind 29 as well as every unexpected kind, so an invalid kind
            // still performs this pop.
            default:
                return SignupGroupFlowNavGraphKt.popEditDateOfBirth(this.navController);
        }
    }
}
