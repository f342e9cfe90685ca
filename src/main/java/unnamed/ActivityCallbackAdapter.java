/*
 * Adapts one of two static callbacks on the financial connections native activity to the
 * single-argument function interface. Which callback runs is chosen by a variant code fixed at
 * construction. The argument is cast to the type that callback expects, so a variant paired with
 * the wrong argument type fails with a ClassCastException.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.uicore.navigation.NavBackStackEntryUpdate;

import kotlin.jvm.functions.Function1;

public final class ActivityCallbackAdapter implements Function1 {
    /**
     * 0 routes to the call taking an OnBackPressedCallback. Every other value, negative included,
     * routes to the call taking a NavBackStackEntryUpdate.
     */
    public final int variant;
    public final FinancialConnectionsSheetNativeActivity activity;

    public ActivityCallbackAdapter(FinancialConnectionsSheetNativeActivity financialConnectionsSheetNativeActivity, int i) {
        this.variant = i;
        this.activity = financialConnectionsSheetNativeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        FinancialConnectionsSheetNativeActivity financialConnectionsSheetNativeActivity = this.activity;
        switch (variant) {
            case 0:
                return FinancialConnectionsSheetNativeActivity.u(financialConnectionsSheetNativeActivity, (OnBackPressedCallback) obj);
            default:
                return FinancialConnectionsSheetNativeActivity.w(financialConnectionsSheetNativeActivity, (NavBackStackEntryUpdate) obj);
        }
    }
}
