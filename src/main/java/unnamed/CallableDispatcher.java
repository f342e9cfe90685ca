/*
 * Packs five no-argument calls into one Callable class. The index given at construction picks
 * which static method call() runs, and that method's return value is passed back unchanged.
 * Indices 0 to 3 each pick a fixed target, and any other value, negatives included, runs the
 * profile query.
 */
package unnamed;

import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.database.ProfileDbStoreImpl;
import com.bellenor.vm.PaymentAccountViewModel;
import com.bellenor.vm.PaymentSettingsViewModel;

import java.util.concurrent.Callable;

public final class CallableDispatcher implements Callable {
    /**
     * Set once in the constructor and read on every call(), so one instance always runs the same
     * target.
     */
    public final int $CurrentIndex;

    public CallableDispatcher(int i) {
        this.$CurrentIndex = i;
    }

    @Override
    public final Object call() {
        // Example: new CallableDispatcher(2).call() returns what
        // loadDefaultIdAndAllAccounts$lambda$25 returns, while new CallableDispatcher(7).call()
        // falls through to queryAllProfiles.
        switch (this.$CurrentIndex) {
            case 0:
                return GroupDbStoreImpl.groupNameMapSnapshot();
            case 1:
                return PaymentAccountViewModel.loadDefaultAccounts$lambda$27();
            case 2:
                return PaymentAccountViewModel.loadDefaultIdAndAllAccounts$lambda$25();
            case 3:
                return PaymentSettingsViewModel.loadPaymentAccounts$lambda$24();
            default:
                return ProfileDbStoreImpl.queryAllProfiles();
        }
    }
}
