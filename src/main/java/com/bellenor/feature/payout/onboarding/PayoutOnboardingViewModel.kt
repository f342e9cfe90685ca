/*
 * Tracks onboarding progress for one account as a StateFlow that starts at Idle. fetchClientSecret
 * runs the client-secret use case for accountId and returns the secret. On an ordinary exception
 * it records Failed and returns null. The exit and failure callbacks move the state to Finished or
 * Failed. Factory passes accountId in.
 */
package com.bellenor.feature.payout.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.payout.FetchStripeClientSecretUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PayoutOnboardingViewModel(
    private val accountId: String,
) : ViewModel() {

    private val _state = MutableStateFlow<PayoutOnboardingState>(PayoutOnboardingState.Idle)
    val state: StateFlow<PayoutOnboardingState> = _state.asStateFlow()

    suspend fun fetchClientSecret(): String? {
        return try {
            val useCase: ActionUseCase<String> = FetchStripeClientSecretUseCase(accountId)
            useCase()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.value = PayoutOnboardingState.Failed(e)
            null
        }
    }

    fun onOnboardingExit() {
        _state.value = PayoutOnboardingState.Finished
    }

    fun onOnboardingFailed(error: Throwable) {
        _state.value = PayoutOnboardingState.Failed(error)
    }

    class Factory(
        private val accountId: String
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is requested, this factory builds a PayoutOnboardingViewModel, so
         * the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PayoutOnboardingViewModel(accountId) as T
    }
}
