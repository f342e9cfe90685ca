/*
 * Binds a NavController and a SignupGroupFlowViewModel to a one-argument callback for the group
 * sign-up navigation graph. The id decides which graph helper runs and how the argument is cast: a
 * GroupSignup for success, a String for the selection screens, or a Throwable for the failure
 * handlers.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt;
import com.bellenor.sdk.domain.model.group.GroupSignup;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function1;

public final class SignupGroupFlowNavigator
implements Function1 {
    public final int id;
    public final NavController navController;
    public final SignupGroupFlowViewModel viewModel;

    /**
     * Two constructors with swapped parameter order store the same two fields. The order at the
     * call site only picks the overload and does not change behaviour.
     */
    public SignupGroupFlowNavigator(SignupGroupFlowViewModel viewModel, NavController navController, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    public SignupGroupFlowNavigator(NavController navController, SignupGroupFlowViewModel viewModel, int id) {
        this.id = id;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    /**
     * Ids 0 and 3 to 6 pass the controller before the view model, and ids 1, 2 and the fallback
     * pass the view model first, matching each helper's signature. Id 0 needs a GroupSignup, 1, 2
     * and the fallback need a String, and 3 to 6 need a Throwable, so a mismatched argument throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.id) {
            case 0: {
                return SignupGroupFlowNavGraphKt.finishOnMembershipSuccess(this.navController, this.viewModel, (GroupSignup)object);
            }
            case 1: {
                return SignupGroupFlowNavGraphKt.navigateToSelectCountry(this.viewModel, this.navController, (String)object);
            }
            case 2: {
                return SignupGroupFlowNavGraphKt.navigateToSelectNationality(this.viewModel, this.navController, (String)object);
            }
            case 3: {
                return SignupGroupFlowNavGraphKt.handleBindMemberFailure(this.navController, this.viewModel, (Throwable)object);
            }
            case 4: {
                return SignupGroupFlowNavGraphKt.handleExistingMembersFailure(this.navController, this.viewModel, (Throwable)object);
            }
            case 5: {
                return SignupGroupFlowNavGraphKt.handleExtraInfoFailure(this.navController, this.viewModel, (Throwable)object);
            }
            case 6: {
                return SignupGroupFlowNavGraphKt.handleBasicInfoFailure(this.navController, this.viewModel, (Throwable)object);
            }
        }
        // Any id outside 0 to 6 navigates to gender selection.
        return SignupGroupFlowNavGraphKt.navigateToSelectGender(this.viewModel, this.navController, (String)object);
    }
}
