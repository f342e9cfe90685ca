/*
 * Activity-result callback that casts each delivered result to FinancialConnectionsSheetResult and
 * passes it, together with the stored FinancialConnectionsSheetResultCallback, to one of four
 * FinancialConnectionsSheetForDataLauncher functions. The selector given at construction picks the
 * function: 0 maps to b, 1 to d, 2 to c, and any other value to a. Every branch passes both values
 * in the same order, and nothing is returned.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher;

public final class FinancialConnectionsResultCallback2 implements ActivityResultCallback {
    public final int $className;
    public final FinancialConnectionsSheetResultCallback callback;

    public FinancialConnectionsResultCallback2(FinancialConnectionsSheetResultCallback financialConnectionsSheetResultCallback, int i) {
        this.$className = i;
        this.callback = financialConnectionsSheetResultCallback;
    }

    @Override
    public final void onActivityResult(Object p1) {
        int i = this.$className;
        FinancialConnectionsSheetResultCallback resultCallback = this.callback;
        // A result of another type fails here with ClassCastException before any branch runs; a
        // null result passes the cast and is forwarded as null.
        FinancialConnectionsSheetResult result = (FinancialConnectionsSheetResult)p1;

        switch (i) {
            case 0:
                FinancialConnectionsSheetForDataLauncher.b(resultCallback, result);
                break;
            case 1:
                FinancialConnectionsSheetForDataLauncher.d(resultCallback, result);
                break;
            case 2:
                FinancialConnectionsSheetForDataLauncher.c(resultCallback, result);
                break;
            default:
                FinancialConnectionsSheetForDataLauncher.a(resultCallback, result);
                break;
        }

    }
}
