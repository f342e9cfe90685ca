/*
 * Two-argument composable lambda bound to a FinancialConnectionsSheetNativeActivity and a State.
 * invoke casts its first argument to a Composer and its second to Integer. It then passes the
 * activity, the state and both arguments to FinancialConnectionsSheetNativeActivity.A for kind 0,
 * or to .s for any other kind. Input of the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;

import kotlin.jvm.functions.Function2;

// Shared composable lambda over the native sheet activity; the kind picks the target.
public final class NativeActivityComposeLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final FinancialConnectionsSheetNativeActivity activity;
    public final State state;

    public NativeActivityComposeLambda(FinancialConnectionsSheetNativeActivity activity,
                                       State state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                return FinancialConnectionsSheetNativeActivity.A(activity, state, (Composer) composer, (Integer) flags);
            default:
                return FinancialConnectionsSheetNativeActivity.s(activity, state, (Composer) composer, (Integer) flags);
        }
    }
}
