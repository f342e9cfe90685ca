/*
 * Turns a PaymentSettingsViewModel into a no-argument provider that returns its primary or its
 * secondary value, depending on kind.
 */
package unnamed;

import com.bellenor.vm.PaymentSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class PaymentSettingsAction implements Function0 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final PaymentSettingsViewModel viewModel;

    public PaymentSettingsAction(PaymentSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 reads the primary value; every other kind, not just 1, reads the secondary one.
        switch (this.kind) {
            case 0:
                return PaymentSettingsViewModel.providePrimaryValue(this.viewModel);
            default:
                return PaymentSettingsViewModel.provideSecondaryValue(this.viewModel);
        }
    }
}
