/*
 * A view model that runs two-factor authentication actions and code checks on top of the shared
 * code-validation base class. Each action wraps a single use case call in launchCatching and
 * passes along the optional start/stop callback. verifyCode chooses what to run from the
 * TwoFactorAuthType given at construction, so one instance serves exactly one flow. The nested
 * Factory supplies that type when the platform creates the model.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.auth.toToken
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.profile.Disable2faUseCase
import com.bellenor.sdk.domain.usecase.profile.Enable2faUseCase
import com.bellenor.sdk.domain.usecase.profile.Resend2faUseCase
import com.bellenor.sdk.domain.usecase.profile.VerifyToDisable2faUseCase
import com.bellenor.sdk.domain.usecase.profile.VerifyToEnable2faUseCase
import com.bellenor.sdk.domain.usecase.auth.VerifyPasswordResetUseCase
import com.bellenor.sdk.domain.usecase.auth.VerifyRegistrationUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.vm.validate.BaseValidateCodeViewModel

class TfaViewModel(private val type: TwoFactorAuthType) : BaseValidateCodeViewModel<Any?>() {

    /**
     * Disable two-factor authentication.
     */
    fun disable2fa(startStopCallback: StartStopCallback?) =
        launchCatching(startStopCallback = startStopCallback) {
            Disable2faUseCase().invoke()
        }

    /**
     * Enable two-factor authentication.
     */
    fun enable2fa(phoneNumber: String, startStopCallback: StartStopCallback?) =
        launchCatching(startStopCallback = startStopCallback) {
            Enable2faUseCase(phoneNumber).invoke()
        }

    override fun sendCode(
        identifier: UserIdentifier,
        authToken: String?,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<String?> =
        launchCatching(startStopCallback = startStopCallback) {
            // A null authToken does not skip the resend. The use case still runs with a Token
            // built from an empty string, and the caller receives the value field of what it
            // returns.
            Resend2faUseCase(if (authToken != null) Token(authToken) else Token("")).invoke().value
        }

    override fun verifyCode(
        identifier: UserIdentifier,
        code: String,
        authToken: String?,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<Any?> = launchCatching(startStopCallback = startStopCallback) {
        // Without a valid auth token there is nothing to verify
        val token = authToken.toToken() ?: return@launchCatching null
        // The when covers all five types with no else branch. LOGIN goes through SessionManager
        // and awaits its result, while every other branch invokes a use case. ENABLE passes only
        // identifier.value, whereas RESET and REGISTER pass the whole identifier along with true.
        when (type) {
            TwoFactorAuthType.ENABLE -> VerifyToEnable2faUseCase(identifier.value, token, code).invoke()
            TwoFactorAuthType.DISABLE -> VerifyToDisable2faUseCase(token, code).invoke()
            TwoFactorAuthType.LOGIN -> SessionManager.twoFactorLogin(token, code).await()
            TwoFactorAuthType.RESET -> VerifyPasswordResetUseCase(identifier, true, token, code).invoke()
            TwoFactorAuthType.REGISTER -> VerifyRegistrationUseCase(identifier, true, token, code).invoke()
        }
    }

    class Factory(private val type: TwoFactorAuthType) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create returns a TfaViewModel whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TfaViewModel(type) as T
    }
}
