/*
 * Wraps one of three screen callbacks as a no-argument function that acts on a FocusRequester and
 * a MutableState captured at construction. The trailing constructor integer chooses which callback
 * invoke calls, and invoke returns that callback's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;

import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    // Selects which screen action is invoked.
    public final int caseIndex;
    public final FocusRequester focusRequester;
    public final MutableState state;

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 reach the two CreateAccountStep1ScreenKt handlers; every other value,
        // negatives included, falls through to SetupProfileNameScreenKt.dismissNameErrorDialog.
        switch (caseIndex) {
            case 0 -> {
                return CreateAccountStep1ScreenKt.focusAndResetNameError(focusRequester, state);
            }
            case 1 -> {
                return CreateAccountStep1ScreenKt.focusAndResetPasswordError(focusRequester, state);
            }
            default -> {
                return SetupProfileNameScreenKt.dismissNameErrorDialog(focusRequester, state);
            }
        }
    }


    /**
     * The selector comes last in the parameter list, and because all fields are final the same
     * requester and state are used on every invocation.
     */
    public FocusRequestAction(FocusRequester focusRequester, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.focusRequester = focusRequester;
        this.state = mutableState;
    }
}
