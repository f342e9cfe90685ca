/*
 * Turns a captured NavController into thirty different no-argument callbacks, chosen by index, for
 * the settings and onboarding navigation graphs. invoke calls one static function with the
 * controller as its only argument and returns that function's result. Indexes 0 to 26 reach
 * MeSettingsGraphKt, 27 and 28 reach static methods on NavController itself, and every other value
 * reaches OnboardingGraphKt. Both fields are final, so one callback can run repeatedly, each run
 * acting on the same controller.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;

import kotlin.jvm.functions.Function0;

public final class NavControllerLambda implements Function0 {
    public final int index;
    /**
     * Shared by whichever target runs; it is never replaced, so the controller passed at
     * construction is the one each later invoke acts on.
     */
    public final NavController navController;

    /**
     * Index goes last; for instance new NavControllerLambda(controller, 13) makes invoke run
     * MeSettingsGraphKt.returnToSettings(controller).
     */
    public NavControllerLambda(NavController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // No work is shared before or after the call, so the cases are independent of each other
        // and a new one only needs an unused index placed above the default.
        switch (this.index) {
            case 0:
                return MeSettingsGraphKt.onSettingsPopBack28$lambda$35(this.navController);
            case 1:
                return MeSettingsGraphKt.onSettingsCancel28$lambda$36(this.navController);
            case 2:
                return MeSettingsGraphKt.onSettingsClose28$lambda$37(this.navController);
            case 3:
                return MeSettingsGraphKt.popSettingsBackStack(this.navController);
            case 4:
                return MeSettingsGraphKt.closeSettingsScreen(this.navController);
            case 5:
                return MeSettingsGraphKt.navigateUpFromSettings(this.navController);
            case 6:
                return MeSettingsGraphKt.onDismissSheet270$lambda$78(this.navController);
            case 7:
                return MeSettingsGraphKt.dismissSettingsDialog(this.navController);
            case 8:
                return MeSettingsGraphKt.dismissSettingsSheet(this.navController);
            case 9:
                return MeSettingsGraphKt.onDismissSheet306$lambda$82(this.navController);
            case 10:
                return MeSettingsGraphKt.cancelSettingsFlow(this.navController);
            case 11:
                return MeSettingsGraphKt.onPopBackFromBindPhone95$lambda$33(this.navController);
            case 12:
                return MeSettingsGraphKt.onPopBackFromResetPwd90$lambda$31(this.navController);
            case 13:
                return MeSettingsGraphKt.returnToSettings(this.navController);
            case 14:
                return MeSettingsGraphKt.onCloseVerify136$lambda$9(this.navController);
            case 15:
                return MeSettingsGraphKt.onDismissSheet224$lambda$29(this.navController);
            case 16:
                return MeSettingsGraphKt.leaveSettingsScreen(this.navController);
            case 17:
                return MeSettingsGraphKt.onDismissDialog224$lambda$68(this.navController);
            case 18:
                return MeSettingsGraphKt.exitSettingsGraph(this.navController);
            case 19:
                return MeSettingsGraphKt.backFromSettingsDetail(this.navController);
            case 20:
                return MeSettingsGraphKt.onDismissSettings108$lambda$18(this.navController);
            case 21:
                return MeSettingsGraphKt.finishSettingsStep(this.navController);
            case 22:
                return MeSettingsGraphKt.onSettingsNavigateBack(this.navController);
            case 23:
                return MeSettingsGraphKt.onSettingsDone(this.navController);
            case 24:
                return MeSettingsGraphKt.onSettingsDismissed(this.navController);
            case 25:
                return MeSettingsGraphKt.onSettingsClosed(this.navController);
            case 26:
                return MeSettingsGraphKt.onCancel118$lambda$20(this.navController);
            // These two call static methods on NavController directly rather than going through a
            // graph file.
            case 27:
                return NavController.b(this.navController);
            case 28:
                return NavController.e(this.navController);
            // Catches 29 and anything outside 0 to 28, including negatives, so an unintended index
            // lands on popBackOrFinishFromValidateCode$lambda$9 instead of failing.
            default:
                return OnboardingGraphKt.popBackOrFinishFromValidateCode$lambda$9(this.navController);
        }
    }
}
