/*
 * Forwards a StartStopCallback, given at call time, to one of two submit functions together with a
 * view model and two Compose State objects captured at construction. Variant 0 goes to the
 * bind-existing-member screen's submitMembership and any other value to the extra-info screen's
 * submitExtraInfo. Both targets take the same arguments in the same order, so only the variant
 * tells them apart, and invoke returns the target's result.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function1;

public final class SignupGroupFlowCallback implements Function1 {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final State firstState;
    public final SignupGroupFlowViewModel viewModel;
    public final State secondState;

    public SignupGroupFlowCallback(SignupGroupFlowViewModel signupGroupFlowViewModel, State state, State state2, int variant) {
        this.variant = variant;
        this.viewModel = signupGroupFlowViewModel;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SignupGroupFlowBindExistingMemberScreenKt.submitMembership(this.viewModel, this.firstState, this.secondState, (StartStopCallback) obj);
            default:
                return SignupGroupFlowExtraInfoScreenKt.submitExtraInfo(this.viewModel, this.firstState, this.secondState, (StartStopCallback) obj);
        }
    }
}
