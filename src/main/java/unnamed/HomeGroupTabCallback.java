/*
 * Exposes three HomeGroupTabViewModel setup steps, profile group counts, invites and signups
 * count, as one Kotlin no-argument function type. invoke calls the static helper matching lambdaId
 * and passes the held view model.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.group.HomeGroupTabViewModel;

import kotlin.jvm.functions.Function0;

public final class HomeGroupTabCallback implements Function0 {

    /** Selects which view model initializer {@link #invoke()} runs. */
    public final int lambdaId;

    public final HomeGroupTabViewModel viewModel;

    /**
     * The selector is fixed per instance, so each setup step needs its own instance.
     */
    public HomeGroupTabCallback(HomeGroupTabViewModel homeGroupTabViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = homeGroupTabViewModel;
    }

    @Override
    public final Object invoke() {
        switch (lambdaId) {
            case 0:
                return HomeGroupTabViewModel.initProfileGroupCounts(this.viewModel);
            case 1:
                return HomeGroupTabViewModel.initInvites(this.viewModel);
            // Ids other than 0 and 1 all run the signups count step.
            default:
                return HomeGroupTabViewModel.initSignupsCount(this.viewModel);
        }
    }
}
