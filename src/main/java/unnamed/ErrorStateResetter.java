/*
 * Defers a call on a captured MutableState and Throwable to one of two password screens: selector
 * 0 goes to ChangePasswordScreenKt.resetPasswordError, and any other value goes to
 * PasswordValidationAlertKt.resetValidationError.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.verifycode.PasswordValidationAlertKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;

import kotlin.jvm.functions.Function0;

public final class ErrorStateResetter implements Function0 {
    public final int selector;
    public final Throwable error;
    public final MutableState state;

    public ErrorStateResetter(Throwable th, MutableState mutableState, int i) {
        this.selector = i;
        this.error = th;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both targets take the state first and the error second, the reverse of the constructor's
        // order.
        int i = this.selector;
        MutableState mutableState = this.state;
        Throwable th = this.error;
        switch (i) {
            case 0:
                return ChangePasswordScreenKt.resetPasswordError(mutableState, th);
            default:
                return PasswordValidationAlertKt.resetValidationError(mutableState, th);
        }
    }
}
