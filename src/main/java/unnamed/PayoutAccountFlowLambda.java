/*
 * Adapts a callback that takes an int and a String into lambdas of the payout account flow
 * screens, carrying two MutableState holders and a one-argument callback. Mode 0 calls into
 * CreatePayoutAccountFlow2ScreenKt and any other mode into CreatePayoutAccountFlow3ScreenKt.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PayoutAccountFlowLambda implements Function2 {
    public final int mode;
    public final MutableState state;
    public final Function1 callback;
    public final MutableState errorState;

    public PayoutAccountFlowLambda(final MutableState state, final Function1 callback, final MutableState errorState, final int mode) {
        this.mode = mode;
        this.state = state;
        this.callback = callback;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The MutableState references are passed rather than their values, so the called lambda
        // reads whatever the state holds at call time, not at construction.
        switch (this.mode) {
            case 0: {
                return CreatePayoutAccountFlow2ScreenKt.CreatePayoutAccountFlow2Screen$lambda$22$lambda$21(this.state, this.callback, this.errorState, (int)o, (String)o2);
            }
            default: {
                return CreatePayoutAccountFlow3ScreenKt.CreatePayoutAccountFlow3Screen$lambda$43$lambda$42(this.state, this.callback, this.errorState, (int)o, (String)o2);
            }
        }
    }
}
