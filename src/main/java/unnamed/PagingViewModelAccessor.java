/*
 * Calls one of three static helpers of the paging view model with the stored instance each time it
 * is invoked, and returns that helper's result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorPagingViewModel;

import kotlin.jvm.functions.Function0;

public final class PagingViewModelAccessor implements Function0 {
    public final BellenorPagingViewModel viewModel;
    public final int kind;

    public PagingViewModelAccessor(BellenorPagingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 maps to c, 1 to e, and any other value, such as 2 or -1, to d, so the helper
        // letters do not follow the kind order.
        switch (kind) {
            case 0:
                return BellenorPagingViewModel.c(viewModel);
            case 1:
                return BellenorPagingViewModel.e(viewModel);
            default:
                return BellenorPagingViewModel.d(viewModel);
        }
    }
}
