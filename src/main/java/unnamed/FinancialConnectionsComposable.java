/*
 * Lets a FinancialConnectionsSheetActivity supply one of two content callbacks shaped as a
 * function of a Composer and an int. Both arguments are cast and unboxed before the switch, so a
 * non-Integer second argument fails whatever the kind. Kind 0 calls
 * FinancialConnectionsSheetActivity.t and any other kind calls r, each with the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;

import kotlin.jvm.functions.Function2;

public final class FinancialConnectionsComposable implements Function2 {
    public final int kind;
    public final FinancialConnectionsSheetActivity activity;

    public FinancialConnectionsComposable(FinancialConnectionsSheetActivity financialConnectionsSheetActivity, int kind) {
        this.kind = kind;
        this.activity = financialConnectionsSheetActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        FinancialConnectionsSheetActivity financialConnectionsSheetActivity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return FinancialConnectionsSheetActivity.t(financialConnectionsSheetActivity, composer, intValue);
            default:
                return FinancialConnectionsSheetActivity.r(financialConnectionsSheetActivity, composer, intValue);
        }
    }
}
