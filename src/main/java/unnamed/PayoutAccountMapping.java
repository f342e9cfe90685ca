/*
 * Fixes an ApiPayoutAccount and a fallback string, then takes three more strings at call time. All
 * five go to one of two PayoutAccountMapperKt formatters, chosen by kind.
 */
package unnamed;

import com.bellenor.sdk.data.mapper.PayoutAccountMapperKt;
import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount;

import kotlin.jvm.functions.Function3;

public final class PayoutAccountMapping implements Function3 {
    public final ApiPayoutAccount account;
    public final String fallbackValue;
    public final int kind;

    public PayoutAccountMapping(ApiPayoutAccount apiPayoutAccount, String str, int i) {
        this.kind = i;
        this.account = apiPayoutAccount;
        this.fallbackValue = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // All three arguments are cast to String. A null passes the cast, so any null handling
        // happens in the formatter.
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        switch (i) {
            case 0:
                return PayoutAccountMapperKt.formatAccountDetails(this.account, this.fallbackValue, str, str2, str3);
            // Any kind except 0 uses formatAccountSummary.
            default:
                return PayoutAccountMapperKt.formatAccountSummary(this.account, this.fallbackValue, str, str2, str3);
        }
    }
}
