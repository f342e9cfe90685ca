/*
 * Zero-argument factory bound to an OnboardingViewModel that returns one of three states from the
 * profile setup screens, chosen by the index.
 */
package unnamed;

import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.vm.OnboardingViewModel;

import kotlin.jvm.functions.Function0;

public final class SetupProfileLambda implements Function0 {
    public final int switchIndex;
    public final OnboardingViewModel viewModel;

    public SetupProfileLambda(OnboardingViewModel onboardingViewModel, int index) {
        this.switchIndex = index;
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Object invoke() {
        int index = this.switchIndex;
        OnboardingViewModel onboardingViewModel = this.viewModel;
        // 0 calls createFirstNameState, 1 calls createLastNameState, and any other index calls
        // createAvatarState. Each invocation calls the target again, since nothing is stored in
        // this object.
        switch (index) {
            case 0:
                return SetupProfileNameScreenKt.createFirstNameState(onboardingViewModel);
            case 1:
                return SetupProfileNameScreenKt.createLastNameState(onboardingViewModel);
            default:
                return SetupProfilePhotoScreenKt.createAvatarState(onboardingViewModel);
        }
    }
}
