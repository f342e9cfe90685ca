/*
 * Captures the signup flow view model, its start route, the lookup view model and the
 * NavController, then runs one of two navigation steps when called as a Kotlin no-argument
 * function. Both branches receive the same four values; lambdaId decides whether the new-group or
 * existing-group basic info screen is prepared and opened.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel;

import kotlin.jvm.functions.Function0;

public final class SignupGroupFlowNavAction implements Function0 {

    /** Selects which navigation action {@link #invoke()} performs. */
    public final int lambdaId;

    /**
     * startRoute is assigned here even though its declaration appears at the end of the class.
     */
    public SignupGroupFlowNavAction(SignupGroupFlowViewModel signupGroupFlowViewModel, BellenorRoute.SignupGroupFlowStart signupGroupFlowStart, SignupGroupLookupViewModel signupGroupLookupViewModel, NavController navController, int i) {
        this.lambdaId = i;
        this.viewModel = signupGroupFlowViewModel;
        this.startRoute = signupGroupFlowStart;
        this.lookupViewModel = signupGroupLookupViewModel;
        this.navController = navController;
    }

    public final SignupGroupFlowViewModel viewModel;

    public final SignupGroupLookupViewModel lookupViewModel;

    public final NavController navController;

    @Override
    public final Object invoke() {
        // Every id other than 0 takes the existing-group path.
        switch (lambdaId) {
            case 0:
                return SignupGroupFlowNavGraphKt.initializeAndOpenBasicInfoNew(this.viewModel, this.startRoute, this.lookupViewModel, this.navController);
            default:
                return SignupGroupFlowNavGraphKt.initializeAndOpenBasicInfoExisting(this.viewModel, this.startRoute, this.lookupViewModel, this.navController);
        }
    }

    /**
     * Set only by the constructor and passed second to both navigation helpers.
     */
    public final BellenorRoute.SignupGroupFlowStart startRoute;
}
