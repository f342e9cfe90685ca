/*
 * Exposes one ManualEntryViewModel as a Kotlin Function0 whose invoke calls one of three static
 * functions on ManualEntryViewModel with that view model, the choice fixed by the kind given at
 * construction.
 */
package unnamed;

import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel;

import kotlin.jvm.functions.Function0;

public final class ManualEntryViewModelAccessor implements Function0 {
    // Selects which view model accessor is invoked.
    public final int kind;
    public final ManualEntryViewModel viewModel;

    public ManualEntryViewModelAccessor(ManualEntryViewModel manualEntryViewModel, int i) {
        this.kind = i;
        this.viewModel = manualEntryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ManualEntryViewModel manualEntryViewModel = this.viewModel;
        // 0 maps to c, 1 maps to b, and every other value, including 2, maps to d; the result is
        // returned as is.
        switch (i) {
            case 0:
                return ManualEntryViewModel.c(manualEntryViewModel);
            case 1:
                return ManualEntryViewModel.b(manualEntryViewModel);
            default:
                return ManualEntryViewModel.d(manualEntryViewModel);
        }
    }
}
