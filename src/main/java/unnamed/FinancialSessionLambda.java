/*
 * Captures a session manifest and a string key, so that a one-argument Kotlin function can later
 * run one of two static methods of FinancialConnectionsSheetViewModel with them and the sheet
 * state it receives.
 */
package unnamed;

import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import kotlin.jvm.functions.Function1;

public final class FinancialSessionLambda implements Function1 {
    /**
     * 0 selects f, and any other value selects h.
     */
    public final int mode;
    public final FinancialConnectionsSessionManifest manifest;
    public final String key;

    public FinancialSessionLambda(FinancialConnectionsSessionManifest manifest, String key, int mode) {
        this.mode = mode;
        this.manifest = manifest;
        this.key = key;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.mode) {
            case 0: {
                // The argument is cast before the call, so anything other than a
                // FinancialConnectionsSheetState fails here with a ClassCastException.
                return FinancialConnectionsSheetViewModel.f(this.manifest, this.key, (FinancialConnectionsSheetState)state);
            }
        }
        return FinancialConnectionsSheetViewModel.h(this.manifest, this.key, (FinancialConnectionsSheetState)state);
    }
}
