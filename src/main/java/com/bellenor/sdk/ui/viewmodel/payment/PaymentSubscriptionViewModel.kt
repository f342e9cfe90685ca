/*
 * Serves payment subscriptions to a UI as two status-filtered paged lists and a live, per-id view
 * of one subscription, plus actions to refresh, retry an instalment, change the payment method or
 * cancel. Each action runs its use case inside launchCatching and returns its CoroutineResult.
 * Only refreshAll also flips the shared refreshState flag, in launchCatching's start and stop
 * hooks.
 */
package com.bellenor.sdk.ui.viewmodel.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.usecase.payment.CancelPaymentSubscriptionUseCase
import com.bellenor.sdk.domain.usecase.payment.ChangeSubscriptionPaymentMethodUseCase
import com.bellenor.sdk.domain.usecase.payment.CheckPaymentSubscriptionExistsUseCase
import com.bellenor.sdk.domain.usecase.payment.GetPaymentSubscriptionPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.payment.ObservePaymentSubscriptionUseCase
import com.bellenor.sdk.domain.usecase.payment.RefreshPaymentSubscriptionUseCase
import com.bellenor.sdk.domain.usecase.payment.RefreshPaymentSubscriptionsUseCase
import com.bellenor.sdk.domain.usecase.payment.RetrySubscriptionPaymentUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

public class PaymentSubscriptionViewModel : ViewModel() {

    /**
     * True from refreshAll's start hook until its stop hook; no other action changes it.
     */
    private val refreshStateFlow = MutableStateFlow(false)

    /**
     * One cached StateFlow per subscription id, added on first request; entries are never removed,
     * so a later call with the same id gets the existing flow.
     */
    private val subscriptionFlowMap: HashMap<String, StateFlow<DataState<PaymentSubscription>>> = hashMapOf()

    /**
     * Lazy, so the paging flow is built only on first access. cachedIn keeps loaded pages in
     * viewModelScope, so a collector that stops and starts again reuses them instead of reloading.
     */
    public val activeAndDueSubscriptions: Flow<PagingData<PaymentSubscription>> by lazy {
        GetPaymentSubscriptionPagingFlowUseCase(
            status = setOf(PaymentSubscription.Status.ACTIVE, PaymentSubscription.Status.DUE),
        )().cachedIn(scope = viewModelScope)
    }

    /**
     * Same as the active list, but holds only subscriptions in the DONE status.
     */
    public val doneSubscriptions: Flow<PagingData<PaymentSubscription>> by lazy {
        GetPaymentSubscriptionPagingFlowUseCase(
            status = setOf(PaymentSubscription.Status.DONE),
        )().cachedIn(scope = viewModelScope)
    }

    /**
     * WhileSubscribed() with no timeout stops the upstream when the last collector leaves and
     * reruns the whole block, existence check included, when a new one arrives.
     */
    public fun getSubscription(subscriptionId: String): StateFlow<DataState<PaymentSubscription>> =
        subscriptionFlowMap.getOrPut(subscriptionId) {
            // The check and the refresh must finish before observing starts. Both swallow
            // failures, so observing always begins; a failed check counts as false and triggers a
            // refresh.
            flow<DataState<PaymentSubscription>> {
                // Fetch the subscription first when it is not known locally; failures fall through to observing.
                val subscriptionExists: Boolean = runCatching {
                    CheckPaymentSubscriptionExistsUseCase(subscriptionId = subscriptionId)()
                }.getOrDefault(false)
                if (!subscriptionExists) {
                    runCatching {
                        RefreshPaymentSubscriptionUseCase(subscriptionId = subscriptionId)()
                    }
                }
                // A null from the observer becomes DataState.initial(null). For example, if the
                // refresh failed and nothing is stored, collectors keep seeing the same initial
                // state.
                emitAll(
                    ObservePaymentSubscriptionUseCase(subscriptionId = subscriptionId)().map { if (it == null) DataState.initial(null) else DataState.update(it) },
                )
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DataState.initial(null),
            )
        }

    /**
     * Refreshes one subscription without touching refreshState.
     */
    public fun refresh(subscriptionId: String): CoroutineResult<Unit> = launchCatching {
        RefreshPaymentSubscriptionUseCase(subscriptionId = subscriptionId)()
    }

    public fun refreshAll(): CoroutineResult<Unit> = launchCatching(
        start = { refreshStateFlow.value = true },
        stop = { refreshStateFlow.value = false },
    ) {
        RefreshPaymentSubscriptionsUseCase()()
    }

    /**
     * startStopCallback goes straight to launchCatching. The result carries the
     * PaymentSubscription that the use case returns.
     */
    public fun retryPayment(subscriptionId: String, instalmentId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<PaymentSubscription> =
        launchCatching(startStopCallback) {
            RetrySubscriptionPaymentUseCase(
                subscriptionId = subscriptionId,
                instalmentId = instalmentId,
            )()
        }

    /**
     * Every payment identifier defaults to null and is passed through unchanged.
     */
    public fun changePaymentMethod(
        subscriptionId: String,
        methodId: String? = null,
        setupId: String? = null,
        intentId: String? = null,
        cardId: String? = null,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<PaymentSubscription> = launchCatching(startStopCallback) {
        ChangeSubscriptionPaymentMethodUseCase(
            subscriptionId = subscriptionId,
            methodId = methodId,
            setupId = setupId,
            intentId = intentId,
            cardId = cardId,
        )()
    }

    /**
     * Runs like retryPayment, with startStopCallback handed to launchCatching and the use case's
     * returned subscription as the result.
     */
    public fun cancelSubscription(subscriptionId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<PaymentSubscription> =
        launchCatching(startStopCallback) {
            CancelPaymentSubscriptionUseCase(subscriptionId = subscriptionId)()
        }

    /**
     * Read-only view, so only refreshAll's hooks can change the flag.
     */
    public val refreshState: StateFlow<Boolean>
        get() = refreshStateFlow
}
