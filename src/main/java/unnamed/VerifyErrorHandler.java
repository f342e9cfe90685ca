/*
 * Wraps a verification failure handler as a Function1 over the Throwable. It keeps the user
 * identifier, a State and a MutableState, and passes them together with the error to
 * handleRegisterFailure for selector 0, or to onVerifyRequestFailure for any other selector.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;

import kotlin.jvm.functions.Function1;

public final class VerifyErrorHandler implements Function1 {
    /**
     * Passed as the third argument to either handler, after the read-only state. The same
     * MutableState instance is handed over for every failure.
     */
    public final MutableState errorState;
    public final UserIdentifier identifier;
    public final int selector;
    public final State state;

    public VerifyErrorHandler(UserIdentifier userIdentifier, State state, MutableState mutableState, int selector) {
        this.selector = selector;
        this.identifier = userIdentifier;
        this.state = state;
        this.errorState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        MutableState mutableState = this.errorState;
        Throwable it = (Throwable) obj;
        switch (selector) {
            case 0:
                return VerifyToRegisterScreenKt.handleRegisterFailure(this.identifier, this.state, mutableState, it);
            default:
                return VerifyToResetPwdScreenKt.onVerifyRequestFailure(this.identifier, this.state, mutableState, it);
        }
    }
}
