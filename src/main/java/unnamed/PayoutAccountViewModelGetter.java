/*
 * Defers a call on the stored PrivatePayoutAccountViewModel until invoke runs. Index 0 returns
 * createInitialState and any other index returns createDerivedState, both given the same view
 * model.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;

import kotlin.jvm.functions.Function0;

public final class PayoutAccountViewModelGetter implements Function0 {
    public final int index;
    public final PrivatePayoutAccountViewModel model;

    public PayoutAccountViewModelGetter(PrivatePayoutAccountViewModel vm, int n) {
        this.index = n;
        this.model = vm;
    }

    @Override
    public final Object invoke() {
        PrivatePayoutAccountViewModel privatePayoutAccountViewModel = this.model;
        switch (this.index) {
            case 0: 
                return PrivatePayoutAccountViewModel.createInitialState(privatePayoutAccountViewModel);
        }
        return PrivatePayoutAccountViewModel.createDerivedState(privatePayoutAccountViewModel);
    }
}
