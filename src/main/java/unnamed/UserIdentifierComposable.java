/*
 * Captures one UserIdentifier and, when invoked with a Composer and change mask, forwards it to a
 * header function chosen by kind. Kind 0 goes to VerifyPhoneNumberScreenKt, kind 1 to
 * VerifyToRegisterScreenKt, and any other value to VerifyToResetPwdScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;

import kotlin.jvm.functions.Function2;

public final class UserIdentifierComposable implements Function2 {
    public final int kind;
    public final UserIdentifier identifier;

    /**
     * The identifier is the only data captured; the Composer and mask arrive fresh on each invoke.
     */
    public UserIdentifierComposable(UserIdentifier identifier, int kind) {
        this.kind = kind;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        UserIdentifier identifier = this.identifier;
        switch (kind) {
            case 0:
                return VerifyPhoneNumberScreenKt.verifyCodeHeader(identifier, (Composer) composer, (Integer) changed);
            case 1:
                return VerifyToRegisterScreenKt.generalVerifyCodeHeaderContent(identifier, (Composer) composer, (Integer) changed);
            // Reached for kind 2 and also for any out-of-range code, so a mistaken kind still
            // renders the VerifyToResetPwdScreenKt header instead of failing.
            default:
                return VerifyToResetPwdScreenKt.showVerifyHeader(identifier, (Composer) composer, (Integer) changed);
        }
    }
}
