/*
 * Defers building payout parameters from a captured repository and API payout account until the
 * function is invoked. Kind 0 builds owner parameters, and any other kind builds the initial
 * payout parameters.
 */
package unnamed;

import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount;
import com.bellenor.sdk.data.repository.PayoutRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PayoutAccountLambda implements Function0 {
    public final int kind;
    public final PayoutRepositoryImpl repository;
    public final ApiPayoutAccount account;

    public PayoutAccountLambda(PayoutRepositoryImpl payoutRepositoryImpl, ApiPayoutAccount apiPayoutAccount, int kind) {
        this.kind = kind;
        this.repository = payoutRepositoryImpl;
        this.account = apiPayoutAccount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so every invoke builds the parameters again from the account held at
        // that moment.
        switch (this.kind) {
            case 0:
                return PayoutRepositoryImpl.ownerParams(this.repository, this.account);
            default:
                return PayoutRepositoryImpl.initialPayoutParams(this.repository, this.account);
        }
    }
}
