/*
 * Binds a NavController to one of 30 fixed MeSettingsGraphKt navigation actions, chosen by the
 * variant given at construction. invoke calls that action with the stored controller and returns
 * its result. Cases 0 to 28 each name one action, and the default runs onMeSettingsNavAction29 for
 * 29 or any other value. The controller is held for as long as the invoker exists.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.MeSettingsGraphKt;

import kotlin.jvm.functions.Function0;

public final class MeSettingsNavInvoker implements Function0 {

    /**
     * Where an action is named onMeSettingsNavActionN, N equals the case number (for example 1, 6
     * to 15, 17, 27 and 28). For the other names, the number in the name is unrelated to the case,
     * such as case 0 calling onSettingsPopBack150 and case 16 calling onClose66.
     */
    public final int variant;
    public final NavController navController;

    public MeSettingsNavInvoker(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavController navController = this.navController;
        switch (this.variant) {
            case 0:
                // Cases 0, 2 to 5, 16, 19, 20 and 24 to 26 call descriptively named back, dismiss
                // or close actions rather than numbered ones.
                return MeSettingsGraphKt.onSettingsPopBack150(navController);
            case 1:
                return MeSettingsGraphKt.onMeSettingsNavAction1(navController);
            case 2:
                return MeSettingsGraphKt.onDismissFlow229(navController);
            case 3:
                return MeSettingsGraphKt.onDismissDialog46(navController);
            case 4:
                return MeSettingsGraphKt.onDismissSettings164(navController);
            case 5:
                return MeSettingsGraphKt.onCloseSetPassword164(navController);
            case 6:
                return MeSettingsGraphKt.onMeSettingsNavAction6(navController);
            case 7:
                return MeSettingsGraphKt.onMeSettingsNavAction7(navController);
            case 8:
                return MeSettingsGraphKt.onMeSettingsNavAction8(navController);
            case 9:
                return MeSettingsGraphKt.onMeSettingsNavAction9(navController);
            case 10:
                return MeSettingsGraphKt.onMeSettingsNavAction10(navController);
            case 11:
                return MeSettingsGraphKt.onMeSettingsNavAction11(navController);
            case 12:
                return MeSettingsGraphKt.onMeSettingsNavAction12(navController);
            case 13:
                return MeSettingsGraphKt.onMeSettingsNavAction13(navController);
            case 14:
                return MeSettingsGraphKt.onMeSettingsNavAction14(navController);
            case 15:
                return MeSettingsGraphKt.onMeSettingsNavAction15(navController);
            case 16:
                return MeSettingsGraphKt.onClose66(navController);
            case 17:
                return MeSettingsGraphKt.onMeSettingsNavAction17(navController);
            case 18:
                return MeSettingsGraphKt.onMeSettingsNavAction18(navController);
            case 19:
                return MeSettingsGraphKt.onPopBackFromCode201(navController);
            case 20:
                return MeSettingsGraphKt.onDismissTfa123(navController);
            case 21:
                return MeSettingsGraphKt.onMeSettingsNavAction21(navController);
            case 22:
                return MeSettingsGraphKt.onMeSettingsNavAction22(navController);
            case 23:
                return MeSettingsGraphKt.onMeSettingsNavAction23(navController);
            case 24:
                return MeSettingsGraphKt.onBackFromSettings28(navController);
            case 25:
                return MeSettingsGraphKt.onPopBackFromTfa83(navController);
            case 26:
                return MeSettingsGraphKt.onSettingsDone28(navController);
            case 27:
                return MeSettingsGraphKt.onMeSettingsNavAction27(navController);
            case 28:
                return MeSettingsGraphKt.onMeSettingsNavAction28(navController);
            default:
                // Reached by 29 and by any unlisted value, so a mistyped variant still navigates
                // instead of failing.
                return MeSettingsGraphKt.onMeSettingsNavAction29(navController);
        }
    }
}
