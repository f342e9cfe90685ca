package unnamed;

import com.bellenor.vm.PushSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class PushSettingsSupplier implements Function0 {
    public final int mode;
    public final PushSettingsViewModel viewModel;

    public PushSettingsSupplier(PushSettingsViewModel pushSettingsViewModel, int n) {
        this.mode = n;
        this.viewModel = pushSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        // Here mode 0 has its own case and the default covers every other value, for example 1.
        switch (this.mode) {
            case 0: {
                return PushSettingsViewModel.globalFlow_delegate$lambda$0(this.viewModel);
            }
            default: {
                return PushSettingsViewModel.overallGroupSettingsFlow_delegate$lambda$1(this.viewModel);
            }
        }
    }
}
