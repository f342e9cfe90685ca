/*
 * Pairs a no-argument function with a MutableState and routes a single callback argument to one of
 * nineteen screen functions chosen by kind. Each call passes the function, the state and the
 * argument, in that order. The argument type depends on the kind: String for 0, 1, 3 and 4;
 * Throwable for 2; Boolean for 5 onward and for any other value. Each screen has two adjacent
 * kinds, except EnableTfaScreenKt, which has only kind 2.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VerifyScreenCallback implements Function1 {
    public final int kind;
    public final Function0 function;
    /**
     * The same MutableState instance goes to whichever target is chosen; this class itself never
     * reads or writes it.
     */
    public final MutableState state;

    public VerifyScreenCallback(Function0 function, MutableState state, int kind) {
        this.kind = kind;
        this.function = function;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        // No cast happens before the switch, so the argument is checked only against the chosen
        // branch's type. For example, kind 2 given a String throws ClassCastException, while kind
        // 3 accepts it.
        switch (this.kind) {
            case 0:
                return CreateAccountStep1ScreenKt.F(this.function, this.state, (String) object);
            case 1:
                return CreateAccountStep1ScreenKt.w(this.function, this.state, (String) object);
            case 2:
                return EnableTfaScreenKt.g(this.function, this.state, (Throwable) object);
            case 3:
                return SetupProfileNameScreenKt.a(this.function, this.state, (String) object);
            case 4:
                return SetupProfileNameScreenKt.d(this.function, this.state, (String) object);
            case 5:
                // From here on every branch takes a Boolean, and each screen's two kinds call
                // different members of the same holder, so swapping the pair swaps behaviour
                // without any type error.
                return VerifyPhoneNumberScreenKt.c(this.function, this.state, (Boolean) object);
            case 6:
                return VerifyPhoneNumberScreenKt.b(this.function, this.state, (Boolean) object);
            case 7:
                return VerifyTfaToLoginScreenKt.h(this.function, this.state, (Boolean) object);
            case 8:
                return VerifyTfaToLoginScreenKt.k(this.function, this.state, (Boolean) object);
            case 9:
                return VerifyTfaToRegisterScreenKt.h(this.function, this.state, (Boolean) object);
            case 10:
                return VerifyTfaToRegisterScreenKt.a(this.function, this.state, (Boolean) object);
            case 11:
                return VerifyTfaToResetPwdScreenKt.d(this.function, this.state, (Boolean) object);
            case 12:
                return VerifyTfaToResetPwdScreenKt.a(this.function, this.state, (Boolean) object);
            case 13:
                return VerifyToEnableDisableTfaScreenKt.k(this.function, this.state, (Boolean) object);
            case 14:
                return VerifyToEnableDisableTfaScreenKt.i(this.function, this.state, (Boolean) object);
            case 15:
                return VerifyToRegisterScreenKt.f(this.function, this.state, (Boolean) object);
            case 16:
                return VerifyToRegisterScreenKt.g(this.function, this.state, (Boolean) object);
            case 17:
                return VerifyToResetPwdScreenKt.i(this.function, this.state, (Boolean) object);
            // Covers kind 18 and every out-of-range value, including negatives, all of which also
            // require a Boolean argument.
            default:
                return VerifyToResetPwdScreenKt.e(this.function, this.state, (Boolean) object);
        }
    }
}
