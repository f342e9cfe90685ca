/*
 * Wraps one of two change-password screen actions as a no-argument Function0 that the screen can
 * pass around as a callback. It captures the focus requester, the keyboard controller and the two
 * MutableState holders. invoke forwards all four captured values, in the same order, to the helper
 * chosen by caseIndex.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.bellenor.compose.screens.ChangePasswordScreenKt;

import kotlin.jvm.functions.Function0;

public final class ChangePasswordFocusThunk implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState passwordState;
    public final MutableState confirmState;

    public ChangePasswordFocusThunk(FocusRequester focusRequester, SoftwareKeyboardController keyboardController, MutableState passwordState, MutableState confirmState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only index 0 reaches dismissAndRefocus; every other value, including negatives, goes to
        // clearAndRefocusSecond. Adding a third action therefore needs a new case placed before
        // default.
        return switch (this.caseIndex) {
            case 0 -> ChangePasswordScreenKt.dismissAndRefocus(this.focusRequester, this.keyboardController, this.passwordState, this.confirmState);
            default -> ChangePasswordScreenKt.clearAndRefocusSecond(this.focusRequester, this.keyboardController, this.passwordState, this.confirmState);
        };
    }
}
