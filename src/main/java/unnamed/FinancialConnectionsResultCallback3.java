/*
 * Receives an activity result and casts it to a financial-connections token result. It then
 * forwards that result, with the stored token callback, to one of four static handlers on
 * FinancialConnectionsSheetForTokenLauncher, chosen by kind: 0, 1, 2 or any other value.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.financialconnections.FinancialConnectionsSheetForTokenResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultForTokenCallback;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForTokenLauncher;

public final class FinancialConnectionsResultCallback3 implements ActivityResultCallback {
    public final int kind;
    public final FinancialConnectionsSheetResultForTokenCallback callback;

    public FinancialConnectionsResultCallback3(FinancialConnectionsSheetResultForTokenCallback financialConnectionsSheetResultForTokenCallback, int i) {
        this.kind = i;
        this.callback = financialConnectionsSheetResultForTokenCallback;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        FinancialConnectionsSheetResultForTokenCallback financialConnectionsSheetResultForTokenCallback = this.callback;
        // The cast happens once, before the switch, so a result of another type fails with
        // ClassCastException whatever the kind. A null result passes the cast and reaches the
        // handler as null.
        FinancialConnectionsSheetForTokenResult financialConnectionsSheetForTokenResult = (FinancialConnectionsSheetForTokenResult) obj;
        // Kind 3, any larger value and any negative value all select d; kind is final, so an
        // instance never changes branch.
        switch (i) {
            case 0:
                FinancialConnectionsSheetForTokenLauncher.a(financialConnectionsSheetResultForTokenCallback, financialConnectionsSheetForTokenResult);
                return;
            case 1:
                FinancialConnectionsSheetForTokenLauncher.b(financialConnectionsSheetResultForTokenCallback, financialConnectionsSheetForTokenResult);
                return;
            case 2:
                FinancialConnectionsSheetForTokenLauncher.c(financialConnectionsSheetResultForTokenCallback, financialConnectionsSheetForTokenResult);
                return;
            default:
                FinancialConnectionsSheetForTokenLauncher.d(financialConnectionsSheetResultForTokenCallback, financialConnectionsSheetForTokenResult);
                return;
        }
    }
}
