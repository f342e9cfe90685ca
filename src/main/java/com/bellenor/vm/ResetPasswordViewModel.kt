/*
 * Drives the password-reset flow on top of the shared code-validation base. sendCode asks for a
 * reset code, verifyCode exchanges the code for an ExpiableToken, and resetPassword submits the
 * new password together with a token string. Each method runs its use case through launchCatching,
 * which returns a CoroutineResult and reports start and stop through the optional callback.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.auth.toToken
import com.bellenor.sdk.domain.usecase.auth.ChangePasswordUseCase
import com.bellenor.sdk.domain.usecase.auth.RequestPasswordResetUseCase
import com.bellenor.sdk.domain.usecase.auth.VerifyPasswordResetUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.vm.validate.BaseValidateCodeViewModel

class ResetPasswordViewModel : BaseValidateCodeViewModel<ExpiableToken>() {
    fun resetPassword(
        passwordToken: String,
        password: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            // The raw passwordToken string is wrapped in Token before it reaches the use case, and
            // the caller gets Unit back on success.
            ChangePasswordUseCase(
                Token(passwordToken),
                password,
            ).invoke()
        }

    override fun sendCode(
        identifier: UserIdentifier,
        authToken: String?,
        startStopCallback: StartStopCallback?,
    ): CoroutineResult<String?> {
        // authToken is accepted to satisfy the base signature but is not used when requesting a
        // reset.
        return launchCatching(startStopCallback) {
            // The safe call turns a null response into a null result instead of a failure.
            RequestPasswordResetUseCase(identifier).invoke()?.value
        }
    }

    override fun verifyCode(
        identifier: UserIdentifier,
        code: String,
        authToken: String?,
        startStopCallback: StartStopCallback?,
    ): CoroutineResult<ExpiableToken> {
        return launchCatching(startStopCallback) {
            // The second argument is fixed to false on every call, and the nullable authToken is
            // converted through the toToken extension.
            VerifyPasswordResetUseCase(
                identifier,
                false,
                authToken.toToken(),
                code,
            ).invoke()
        }
    }
}
