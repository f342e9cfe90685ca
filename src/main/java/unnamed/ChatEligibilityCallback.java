/*
 * Wraps a ChatEligibilityViewModel and an integer selector as a Kotlin no-argument function, so
 * one class can serve as three separate value producers. Each call to invoke passes the held view
 * model to one of three static helpers on ChatEligibilityViewModel, chosen by lambdaId.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatEligibilityCallback implements Function0 {

    /** Selects which view model initializer {@link #invoke()} runs. */
    public final int lambdaId;

    public final ChatEligibilityViewModel viewModel;

    /**
     * Both fields are final and set only here, so the branch a given instance takes never changes
     * after construction.
     */
    public ChatEligibilityCallback(ChatEligibilityViewModel chatEligibilityViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = chatEligibilityViewModel;
    }

    @Override
    public final Object invoke() {
        switch (lambdaId) {
            case 0:
                return ChatEligibilityViewModel.groupIdOf(this.viewModel);
            case 1:
                return ChatEligibilityViewModel.ageEligibilityFlowOf(this.viewModel);
            // Any lambdaId other than 0 or 1, including negative values, lands here rather than
            // failing.
            default:
                return ChatEligibilityViewModel.ageEligibilityOf(this.viewModel);
        }
    }
}
