/*
 * Wraps a FailedPostsViewModel as a no-argument function that calls one of three static
 * FailedPostsViewModel methods with it. Variant 0 calls lambda$FailedPostsFlow$0, 1 calls
 * lambda$FailedPostsLiveData$1, and any other value calls lambda$FailedCountLiveData$2.
 */
package unnamed;

import com.bellenor.vm.FailedPostsViewModel;

import kotlin.jvm.functions.Function0;

public final class FailedPostsSupplier implements Function0 {
    public final int variant;
    public final FailedPostsViewModel viewModel;

    public FailedPostsSupplier(FailedPostsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FailedPostsViewModel.lambda$FailedPostsFlow$0(this.viewModel);
            case 1:
                return FailedPostsViewModel.lambda$FailedPostsLiveData$1(this.viewModel);
            default:
                return FailedPostsViewModel.lambda$FailedCountLiveData$2(this.viewModel);
        }
    }
}
