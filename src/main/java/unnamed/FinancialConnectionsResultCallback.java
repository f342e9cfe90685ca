/*
 * Receives an ActivityResult and hands it, together with the captured
 * FinancialConnectionsSheetActivity, to one of two static methods on that activity: y for variant
 * 0 and x for every other variant.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;

public final class FinancialConnectionsResultCallback implements ActivityResultCallback {
    public final int variant;
    public final FinancialConnectionsSheetActivity activity;

    public FinancialConnectionsResultCallback(FinancialConnectionsSheetActivity financialConnectionsSheetActivity, int i) {
        this.variant = i;
        this.activity = financialConnectionsSheetActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.variant;
        FinancialConnectionsSheetActivity financialConnectionsSheetActivity = this.activity;
        // The cast runs before the switch, so a non-ActivityResult argument throws
        // ClassCastException regardless of variant, while a null result passes the cast and is
        // handed on as null.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                FinancialConnectionsSheetActivity.y(financialConnectionsSheetActivity, activityResult);
                return;
            default:
                FinancialConnectionsSheetActivity.x(financialConnectionsSheetActivity, activityResult);
                return;
        }
    }
}
