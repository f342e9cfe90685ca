/*
 * Function0 for onboarding navigation that, when run, hands its stored activity and NavController
 * to one of three OnboardingGraphKt functions, chosen by index.
 */
package unnamed;

import android.app.Activity;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.OnboardingGraphKt;

import kotlin.jvm.functions.Function0;

public final class OnboardingNavigationAction
implements Function0 {
    public final int index;
    public final Activity activity;
    public final NavController navController;

    /**
     * This constructor always fixes index to 0, so instances made with it always call
     * navigateForward.
     */
    public OnboardingNavigationAction(Activity activity, NavController navController) {
        this.index = 0;
        this.activity = activity;
        this.navController = navController;
    }

    /**
     * Takes the controller before the activity, unlike the other constructor, and accepts any
     * index.
     */
    public OnboardingNavigationAction(NavController navController, Activity activity, int n) {
        this.index = n;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 0 calls navigateForward, 1 calls navigateBack, and every other value, such as 2 or -1,
        // calls finishOnboarding.
        switch (this.index) {
            case 0: {
                return OnboardingGraphKt.navigateForward(this.activity, this.navController);
            }
            case 1: {
                return OnboardingGraphKt.navigateBack(this.activity, this.navController);
            }
            default: {
                return OnboardingGraphKt.finishOnboarding(this.activity, this.navController);
            }
        }
    }
}
