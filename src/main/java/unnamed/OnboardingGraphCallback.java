/*
 * Captures the onboarding entrance, the current back-stack entry and the NavController so a
 * single-argument result callback can hand them, together with its value, to an onboarding-graph
 * handler. Kind selects both the handler and the expected value type. Kind 0 expects a created
 * Group, 1 a registration Throwable and 2 a Boolean completion flag. Any other value expects a
 * group-creation Throwable.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.model.OnBoardingEntrance;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function1;

public final class OnboardingGraphCallback implements Function1 {
    public final int kind;
    public final OnBoardingEntrance entrance;
    public final NavBackStackEntry entry;
    public final NavController controller;

    public OnboardingGraphCallback(OnBoardingEntrance onBoardingEntrance, NavBackStackEntry navBackStackEntry, NavController navController, int kind) {
        this.kind = kind;
        this.entrance = onBoardingEntrance;
        this.entry = navBackStackEntry;
        this.controller = navController;
    }

    @Override
    public final Object invoke(Object value) {
        // Fields are copied to locals once, so every branch passes the same three captured values
        // in the same order; only the cast of value differs.
        int kind = this.kind;
        NavController navController = this.controller;
        NavBackStackEntry navBackStackEntry = this.entry;
        OnBoardingEntrance onBoardingEntrance = this.entrance;
        switch (kind) {
            default: {
                return OnboardingGraphKt.onGroupCreationFailed(onBoardingEntrance, navBackStackEntry, navController, (Throwable)value);
            }
            case 0: {
                return OnboardingGraphKt.onGroupCreatedResult(onBoardingEntrance, navBackStackEntry, navController, (Group)value);
            }
            case 1: {
                return OnboardingGraphKt.handleRegistrationError(onBoardingEntrance, navBackStackEntry, navController, (Throwable)value);
            }
            case 2: 
        }
        return OnboardingGraphKt.onRegistrationCompletedWithFlag(onBoardingEntrance, navBackStackEntry, navController, (Boolean)value);
    }
}
