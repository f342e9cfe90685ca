/*
 * Holds a FinancialConnectionsSheetConfiguration and passes it to one of two static
 * FinancialConnectionsLiteRepositoryImpl functions on each invoke. It returns that function's
 * result, acting as a no-argument Kotlin function.
 */
package unnamed;

import com.stripe.android.financialconnections.FinancialConnectionsSheetConfiguration;
import com.stripe.android.financialconnections.lite.repository.FinancialConnectionsLiteRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class FinancialConnectionsConfigProvider implements Function0 {
    /**
     * 0 selects a. Every other value, negatives included, selects b.
     */
    public final int caseIndex;
    public final FinancialConnectionsSheetConfiguration configuration;

    public FinancialConnectionsConfigProvider(FinancialConnectionsSheetConfiguration configuration, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        // The configuration is read on each call but never changes, since the field is final.
        FinancialConnectionsSheetConfiguration configuration = this.configuration;
        switch(this.caseIndex) {
            case 0: {
                return FinancialConnectionsLiteRepositoryImpl.a(configuration);
            }
            default: {
                return FinancialConnectionsLiteRepositoryImpl.b(configuration);
            }
        }
    }
}
