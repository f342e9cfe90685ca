/*
 * Binds a Compose State to one of seven result handlers from the verification and member-profile
 * screens. Invoke passes that state and the incoming value to the handler chosen by control. The
 * value's required type depends on the branch: the first three take it uncast and the rest cast it
 * first.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.auth.ExpiableToken;
import com.bellenor.sdk.domain.model.auth.RegistrationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingStateFunction1 implements Function1 {
    public final int control;
    /**
     * The stored state object is passed as is, so each handler reads its current value at call
     * time.
     */
    public final State state;

    public DelegatingStateFunction1(int control, State state) {
        this.control = control;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int control = this.control;
        State state = this.state;
        switch (control) {
            case 0:
                // Cases 0 to 2 pass value without a cast, so any type reaches these handlers.
                return VerifyTfaToRegisterScreenKt.i(state, value);
            case 1:
                return VerifyTfaToResetPwdScreenKt.c(state, value);
            case 2:
                return VerifyToEnableDisableTfaScreenKt.b(state, value);
            case 3:
                // From here on the value is cast: 3 needs RegistrationResult, 4 ExpiableToken, 5
                // Unit, and any other control ActivityResult. A mismatch throws
                // ClassCastException.
                return VerifyToRegisterScreenKt.d(state, (RegistrationResult) value);
            case 4:
                return VerifyToResetPwdScreenKt.f(state, (ExpiableToken) value);
            case 5:
                return ViewMemberRequestProfileScreenKt.m(state, (Unit) value);
            default:
                return ViewMemberRequestProfileScreenKt.u(state, (ActivityResult) value);
        }
    }
}
