/*
 * Holds a fixed AutofillManager and State, so each invoke reruns the chosen helper with the same
 * two objects and returns its result.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.autofill.AutofillManager;

import com.bellenor.compose.screens.onboarding.LoginScreenKt;

import kotlin.jvm.functions.Function0;

// Passes the autofill manager and its state to a login screen callback chosen by kind.
public final class LoginAutofillAction implements Function0 {
    public final int kind;
    public final AutofillManager autofill;
    public final State visibleState;

    public LoginAutofillAction(AutofillManager autofill, State visibleState, int kind) {
        this.kind = kind;
        this.autofill = autofill;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Both branches pass identical arguments; kind 0 selects the back-press cancel helper and
        // any other value selects the request cancel helper.
        return switch (kind) {
            case 0 -> LoginScreenKt.LoginScreen$lambda$41$cancelAutofillOnBack$default(autofill, visibleState);
            default -> LoginScreenKt.LoginScreen$lambda$43$cancelAutofillRequest$default(autofill, visibleState);
        };
    }
}
