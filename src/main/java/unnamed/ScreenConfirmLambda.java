/*
 * Binds a boolean and a State into a one-argument function that receives Unit. It forwards to
 * DeleteGroupConfirmationScreenKt.handleConfirmResult in mode 0 and to
 * VerifyPhoneNumberScreenKt.onVerificationComplete otherwise.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenConfirmLambda implements Function1 {
    public final int mode;
    public final boolean enabled;
    public final State stateHolder;

    public ScreenConfirmLambda(boolean z, State state, int i) {
        mode = i;
        enabled = z;
        stateHolder = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The Unit argument carries no data, yet it is still cast and passed on as the
                // last argument.
                Unit unit = (Unit) obj;
                return DeleteGroupConfirmationScreenKt.handleConfirmResult(enabled, stateHolder, unit);
            default:
                Unit unit2 = (Unit) obj;
                return VerifyPhoneNumberScreenKt.onVerificationComplete(enabled, stateHolder, unit2);
        }
    }
}
