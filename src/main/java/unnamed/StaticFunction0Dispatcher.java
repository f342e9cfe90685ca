/*
 * Turns thirty parameterless static functions into Function0 values, mostly provider functions for
 * verification screens, contact and role-permission profile screens, and video upload code.
 * Nothing but type is captured, so invoke reads no other state and returns the target's result
 * unchanged. Several targets come in numbered runs from one class, so neighbouring type values
 * often reach sibling functions of the same screen.
 */
package unnamed;

import com.bellenor.compose.components.verifycode.ValidateCodeAlertKt;
import com.bellenor.compose.components.verifycode.VerificationType;
import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.bellenor.sdk.data.repository.VideoRepositoryImpl;
import com.bellenor.sdk.data.video.VideoUploadManager;

import io.ktor.network.util.UtilsKt;

import kotlin.jvm.functions.Function0;

/* No-argument lambda forwarding to a static function, chosen by {@code type}. */
public final class StaticFunction0Dispatcher implements Function0 {
    /**
     * Selects the target, and values 0 to 28 have explicit cases.
     */
    public final int type;

    public StaticFunction0Dispatcher(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no failure path: any type outside 0 to 28 falls to the default branch rather
        // than throwing.
        switch (this.type) {
            case 0:
                return UtilsKt.a();
            case 1:
                return ValidateCodeAlertKt.firstProviderLambda();
            case 2:
                return ValidateCodeAlertKt.secondProviderLambda();
            case 3:
                return VerificationType.providerLambda();
            case 4:
                return VerifyPhoneNumberScreenKt.firstProviderLambda();
            case 5:
                return VerifyPhoneNumberScreenKt.secondProviderLambda();
            case 6:
                return VerifyTfaToLoginScreenKt.providerLambda();
            case 7:
                return VerifyTfaToRegisterScreenKt.firstProviderLambda();
            case 8:
                return VerifyTfaToRegisterScreenKt.secondProviderLambda();
            case 9:
                return VerifyTfaToResetPwdScreenKt.firstProviderLambda();
            case 10:
                return VerifyTfaToResetPwdScreenKt.secondProviderLambda();
            case 11:
                return VerifyToEnableDisableTfaScreenKt.firstProviderLambda();
            case 12:
                return VerifyToEnableDisableTfaScreenKt.secondProviderLambda();
            case 13:
                return VerifyToRegisterScreenKt.providerLambda();
            case 14:
                return VerifyToResetPwdScreenKt.firstProviderLambda();
            case 15:
                return VerifyToResetPwdScreenKt.secondProviderLambda();
            // VerticalAlignment is referenced without an import, so it resolves to a class in this
            // same package.
            case 16:
                return VerticalAlignment.providerLambda();
            case 17:
                return VideoRepositoryImpl.providerLambda();
            case 18:
                return VideoUploadManager.firstProviderLambda();
            case 19:
                return VideoUploadManager.secondProviderLambda();
            // The eight values 20 to 27 all target ViewContactProfileScreenKt in first-to-eighth
            // order. For example, type 23 selects fourthProviderLambda.
            case 20:
                return ViewContactProfileScreenKt.firstProviderLambda();
            case 21:
                return ViewContactProfileScreenKt.secondProviderLambda();
            case 22:
                return ViewContactProfileScreenKt.thirdProviderLambda();
            case 23:
                return ViewContactProfileScreenKt.fourthProviderLambda();
            case 24:
                return ViewContactProfileScreenKt.fifthProviderLambda();
            case 25:
                return ViewContactProfileScreenKt.sixthProviderLambda();
            case 26:
                return ViewContactProfileScreenKt.seventhProviderLambda();
            case 27:
                return ViewContactProfileScreenKt.eighthProviderLambda();
            case 28:
                return ViewGroupRolePermissionScreenKt.firstProviderLambda();
            // This catch-all runs for 29 and for every other unlisted type value, including
            // negatives.
            default:
                return ViewGroupRolePermissionScreenKt.secondProviderLambda();
        }
    }
}
