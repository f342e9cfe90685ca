/*
 * Supplies the destination content lambdas of a group signup navigation graph. Each instance
 * captures the NavController. When invoked with the animated content scope, back stack entry,
 * Composer and an int, it forwards all five to the composable for one signup step. The kind set at
 * construction selects the step, so this one class covers eleven destinations.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;

import kotlin.jvm.functions.Function4;

public final class SignupNavGraphContent implements Function4 {
    public final NavController navController;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    /**
     * The NavController is held by reference and handed to the step on every invoke, so the step
     * navigates with the same controller the instance was built with.
     */
    public SignupNavGraphContent(NavController navController, int kind) {
        this.switchingField = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.switchingField;
        NavController navController = this.navController;
        // Casts happen before the switch, so every kind needs the same four argument types; a null
        // back stack entry passes the cast and reaches the step.
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        // Kinds 0 to 9 each map to one step, and any other value, negative ones included, runs
        // composeEditCustomField. A new step therefore needs its own case above the default.
        switch (kind) {
            case 0:
                return SignupGroupFlowNavGraphKt.composeGenderSelection(navController, animatedContentScope, it, composer, intValue);
            case 1:
                return SignupGroupFlowNavGraphKt.composeShareInfoWithEcb(navController, animatedContentScope, it, composer, intValue);
            case 2:
                return SignupGroupFlowNavGraphKt.composeSignupGroupFlowStart(navController, animatedContentScope, it, composer, intValue);
            case 3:
                return SignupGroupFlowNavGraphKt.composeBasicInfo(navController, animatedContentScope, it, composer, intValue);
            case 4:
                return SignupGroupFlowNavGraphKt.composeExistingMembers(navController, animatedContentScope, it, composer, intValue);
            case 5:
                return SignupGroupFlowNavGraphKt.composeBindExistingMember(navController, animatedContentScope, it, composer, intValue);
            case 6:
                return SignupGroupFlowNavGraphKt.composeExtraInfo(navController, animatedContentScope, it, composer, intValue);
            case 7:
                return SignupGroupFlowNavGraphKt.composeEditName(navController, animatedContentScope, it, composer, intValue);
            case 8:
                return SignupGroupFlowNavGraphKt.composeEditDateOfBirth(navController, animatedContentScope, it, composer, intValue);
            case 9:
                return SignupGroupFlowNavGraphKt.composeEditAddress(navController, animatedContentScope, it, composer, intValue);
            default:
                return SignupGroupFlowNavGraphKt.composeEditCustomField(navController, animatedContentScope, it, composer, intValue);
        }
    }
}
