/*
 * Captures two MutableState objects and a Function0 and, on each invoke with a Composer and an
 * integer, passes them to one of three alert functions. Selector 0 calls
 * VerifyPhoneNumberScreenKt.verifyCodeAlerts, 1 calls
 * VerifyTfaToRegisterScreenKt.VerifyErrorAlerts, and any other value calls
 * VerifyTfaToResetPwdScreenKt.renderVerifyAlerts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerifyScreenComposableFunction2 implements Function2 {
    public final int selector;
    public final MutableState firstState;
    public final Function0 action;
    public final MutableState secondState;

    /**
     * The constructor takes secondState before action, but every target receives firstState,
     * action and secondState in that order.
     */
    public VerifyScreenComposableFunction2(int selector, MutableState firstState, MutableState secondState, Function0 action) {
        this.selector = selector;
        this.firstState = firstState;
        this.action = action;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int selector = this.selector;
        // Casting and unboxing happen before the switch, so a non-Composer or non-Integer argument
        // throws before any target is chosen.
        final Composer composer = (Composer)composerArg;
        final int intValue = ((Integer)changedArg).intValue();
        switch (selector) {
            case 0: {
                return VerifyPhoneNumberScreenKt.verifyCodeAlerts(this.firstState, this.action, this.secondState, composer, intValue);
            }
            case 1: {
                return VerifyTfaToRegisterScreenKt.VerifyErrorAlerts(this.firstState, this.action, this.secondState, composer, intValue);
            }
            default: {
                return VerifyTfaToResetPwdScreenKt.renderVerifyAlerts(this.firstState, this.action, this.secondState, composer, intValue);
            }
        }
    }
}
