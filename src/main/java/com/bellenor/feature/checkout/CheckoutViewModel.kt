/*
 * Turns Stripe payment sheet callbacks into CheckoutState values for one CheckoutRequest. On
 * completion, it confirms the payment through the use case that matches the request kind. On
 * cancellation, it cancels the initiated payment. On failure, it tries to cancel and then records
 * Failed. A confirmation that throws is routed into the failure path, so cancellation is attempted
 * before the state becomes Failed. State starts as Idle and is exposed read-only through state.
 */
package com.bellenor.feature.checkout

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.usecase.post.CancelInitiatedClubPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.CancelInitiatedPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.ValidateClubPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.ValidatePaymentUseCase
import com.bellenor.sdk.domain.usecase.bellenor.JoinPaymentBellenorUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.ResultCallbackChain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class CheckoutViewModel(
    private val request: CheckoutRequest
) : ViewModel() {

    /**
     * Only this class writes the backing flow; observers collect the read-only view.
     */
    private val _state = MutableStateFlow<CheckoutState>(CheckoutState.Idle)
    public val state: StateFlow<CheckoutState> = _state.asStateFlow()

    public fun onStripePaymentCompleted(): ResultCallbackChain<Any?> {
      return  launchCatching {
            confirmPayment()
        }.onSuccess {
            _state.value = CheckoutState.Completed
        }.onFailure { error ->
            onStripePaymentFailed(error)
        }
    }

    public fun onStripePaymentCancelled(): ResultCallbackChain<Unit> {
      return  launchCatching {
            abortPayment()
            // Aborted is set only after the cancel call returns; if it throws, the state becomes
            // Failed with that error.
            _state.value = CheckoutState.Aborted
        }.onFailure { error ->
            _state.value = CheckoutState.Failed(error)
        }
    }

    public fun onStripePaymentFailed(
        error: Throwable,
    ): CoroutineResult<Unit> = launchCatching {
        // Aborting is best effort; the failure is reported either way
        try {
            abortPayment()
        } catch (e: Throwable) {
        }
        // Failed carries the payment error passed in, never an error thrown by the abort attempt.
        _state.value = CheckoutState.Failed(error)
    }

    /**
     * Replaceable hook so tests can swap the join call; the default builds
     * JoinPaymentBellenorUseCase from the two ids and the fixed flags false and true, then invokes
     * it.
     */
    @VisibleForTesting
    internal var joinEventFeeWithPaymentSheet: suspend (String, String) -> BellenorRequiredPayment? = { bellenorId, behalfId ->
        val useCase = JoinPaymentBellenorUseCase(
            bellenorId,
            behalfId,
            false,
            true,
        )
        useCase()
    }

    /**
     * Returns whatever the matching use case returns; the when has no else branch, so each request
     * kind must be listed here.
     */
    private suspend fun confirmPayment(): Any? =
        when (request) {
            is CheckoutRequest.Payment -> {
                ValidatePaymentUseCase(
                    postId = request.postId,
                    respondentId = request.behalfId,
                    paymentId = request.initiatedPaymentId,
                )()
            }

            is CheckoutRequest.ClubPayment -> {
                ValidateClubPaymentUseCase(
                    postId = request.postId,
                    paymentId = request.initiatedPaymentId,
                )()
            }

            is CheckoutRequest.EventFee -> {
                // EventFee is confirmed through the hook, so a function assigned in a test
                // replaces the real join.
                joinEventFeeWithPaymentSheet(request.bellenorId, request.behalfId)
            }
        }

    /**
     * Cancels the initiated payment for the request kind; EventFee has no cancel step, so it does
     * nothing.
     */
    private suspend fun abortPayment() {
        when (request) {
            is CheckoutRequest.Payment -> {
                CancelInitiatedPaymentUseCase(
                    postId = request.postId,
                    respondentId = request.behalfId,
                    paymentId = request.initiatedPaymentId,
                )()
            }

            is CheckoutRequest.ClubPayment -> {
                CancelInitiatedClubPaymentUseCase(
                    postId = request.postId,
                    paymentId = request.initiatedPaymentId,
                )()
            }

            is CheckoutRequest.EventFee -> {
            }
        }
    }

    public companion object {
        /**
         * modelClass is ignored and a CheckoutViewModel for the given request is built each time;
         * the unchecked cast holds only when modelClass is CheckoutViewModel.
         */
        public fun factory(request: CheckoutRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CheckoutViewModel(request) as T
                }
            }
        }
    }
}
