/*
 * Wraps an ArChildEventsViewModel as a no-argument Kotlin function whose kind selects the view
 * model action run on invoke: 0 refresh, 1 load more, any other value retry.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.bellenor.ArChildEventsViewModel;

import kotlin.jvm.functions.Function0;

public final class ArChildEventsSupplier implements Function0 {
    public final ArChildEventsViewModel model;
    public final int kind;

    public ArChildEventsSupplier(final ArChildEventsViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any kind other than 0 or 1, negative values included, lands here, and the call's
                // result is returned to the invoker.
                return ArChildEventsViewModel.onRetry(this.model);
            }
            case 1: {
                return ArChildEventsViewModel.onLoadMore(this.model);
            }
            case 0: {
                return ArChildEventsViewModel.onRefresh(this.model);
            }
        }
    }
}
