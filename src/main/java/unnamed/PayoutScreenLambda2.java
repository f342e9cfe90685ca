/*
 * Wraps one of two composable content functions as a three-argument lambda over the same three
 * captured state holders. The constructor chosen sets kind. The (MutableState, State,
 * MutableState) overload gives kind 0 and feeds the payout account lazy item, while the (State,
 * MutableState, MutableState) overload gives kind 1 and feeds the media permission content. invoke
 * takes the receiver, the Composer and an Integer from the caller and forwards them after the
 * captured states.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;

import kotlin.jvm.functions.Function3;

public final class PayoutScreenLambda2 implements Function3 {

    // Selects which composable content the lambda forwards to
    public final int kind;
    public final MutableState dialogState;
    public final State progressState;
    public final MutableState resultState;

    public PayoutScreenLambda2(MutableState mutableState,
            State state,
            MutableState mutableState2) {
        super();
        this.kind = 0;
        this.dialogState = mutableState;
        this.progressState = state;
        this.resultState = mutableState2;
    }

    /**
     * The overloads are told apart only by parameter types. In both, progressState holds the
     * single State argument, dialogState the first MutableState and resultState the second.
     */
    public PayoutScreenLambda2(State state,
            MutableState mutableState,
            MutableState mutableState2) {
        super();
        this.kind = 1;
        this.progressState = state;
        this.dialogState = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke(Object arg1,
            Object arg2,
            Object arg3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) arg1;
                Composer composer = (Composer) arg2;
                // Unboxing the third argument throws NullPointerException if the caller passes
                // null.
                int intValue = (Integer) arg3;
                return CreatePayoutAccountFlow2ScreenKt.payoutAccountLazyItem(this.dialogState, this.progressState, this.resultState, scope, composer, intValue);
            }
            default: {
                PermissionState state = (PermissionState) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                // The states are passed in the same order the kind 1 constructor received them, as
                // kind 0 does for its own constructor, so each target sees its values in the
                // positions they were supplied.
                return SelectMediaLauncherKt.permissionContent(this.progressState, this.dialogState, this.resultState, state, composer, intValue);
            }
        }
    }
}
