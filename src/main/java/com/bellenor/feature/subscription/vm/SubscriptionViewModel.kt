/*
 * Exposes subscription data and actions to the UI: two paged lists, per-id LiveData queries passed
 * through from the repository, and coroutine-launched actions. Each action sets progress to true
 * and calls the repository, which returns a Result. A success is published on that action's own
 * LiveData, any exception is given to apiErrorHandler, and progress is then cleared. The init
 * block points the handler at error, so errors it handles reach observers of that field. Both
 * paged flows are built once, when the view model is constructed, and stay cached in
 * viewModelScope.
 */
package com.bellenor.feature.subscription.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.bellenor.controller.SessionErrorHandler
import com.bellenor.controller.engine.BellenorError
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.feature.subscription.model.pojo.SubscriptionSummary
import com.bellenor.feature.subscription.repository.SubscriptionRepository
import com.bellenor.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Dagger passes the real repository and handler (di/AppComponent). Callers may pass other implementations.
 */
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository,
    private val apiErrorHandler: SubscriptionErrorHandler
) : ViewModel() {

    /**
     * For loading state
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives the errors reported by the API error handler
     */
    val error: MutableLiveData<BellenorError> = MutableLiveData()

    /**
     * Paged list of active and due subscriptions.
     */
    val activeAndDueSubs: Flow<PagingData<SubscriptionEntity>> =
        repository.getSubscriptionPagingData(
            listOf(
                SubscriptionStatus.ACTIVE,
                SubscriptionStatus.DUE
            )
        ).flow
            .map { data -> data.map { it.toEntity() } }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)


    /**
     * Uses the same pipeline as activeAndDueSubs but asks only for DONE. The entity mapping runs
     * on Dispatchers.IO, and cachedIn keeps loaded pages for new collectors, for example after a
     * configuration change, until viewModelScope is cancelled.
     */
    val doneSubs: Flow<PagingData<SubscriptionEntity>> =
        repository.getSubscriptionPagingData(
            listOf(
                SubscriptionStatus.DONE
            )
        ).flow
            .map { data -> data.map { it.toEntity() } }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)


    /**
     * Subscription returned after retrying an instalment payment.
     */
    val retrySubscriptionSuccess: MutableLiveData<SubscriptionEntity> = MutableLiveData()

    /**
     * Emits when the payment method was changed without a client secret
     */
    val changeSubscriptionPaymentMethodSuccess: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Client secret returned by a payment method change
     */
    val clientSecret: MutableLiveData<String> = MutableLiveData()


    /**
     * Emits when cancelling the subscription succeeded
     */
    val cancelSuccess: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Runs after the property initialisers above. Without it, the handler's errorLiveData would
     * stay null and handleError would have nowhere to write errors.
     */
    init {
        apiErrorHandler.errorLiveData = this.error
    }

    /**
     * distinctUntilChanged holds back an emission that is equal to the previous one.
     * getSubscription and the two list queries pass the repository's LiveData through without this
     * filter.
     */
    fun getInstalment(gid: String): LiveData<SubscriptionInstalmentEntity?> =
        repository.getInstalmentById(gid).distinctUntilChanged()

    fun getInstalmentsBySubscriptionGid(gid: String): LiveData<List<SubscriptionInstalmentEntity>> =
        repository.getInstalmentsBySubscriptionId(gid)

    fun getProductsBySubscriptionId(gid: String): LiveData<List<SubscriptionProductEntity>> =
        repository.getProductsBySubscriptionId(gid)

    fun getSimpleSubscriptionById(gid: String): LiveData<SubscriptionEntity?> =
        repository.getSimpleSubscriptionById(gid).distinctUntilChanged()

    fun getSubscription(gid: String): LiveData<SubscriptionEntity?> =
        repository.getSubscriptionDetail(gid)

    fun getSubscriptionSummaries(gid: String): LiveData<SubscriptionSummary?> =
        repository.getSubscriptionSummaries(gid).distinctUntilChanged()

    /**
     * Only logs a failure. Unlike the actions below, it neither calls apiErrorHandler nor touches
     * progress.
     */
    fun loadAllSubscriptions() = viewModelScope.launch {
        val result = repository.loadAllSubscriptions()
        result.exceptionOrNull()?.let { Logger.default.loge(it) }
    }

    /**
     * The returned result is ignored, so neither progress nor error changes.
     */
    fun loadSubscription(gid: String) = viewModelScope.launch {
        repository.loadSubscription(gid)
    }

    /**
     * Progress goes false on success and on failure alike, because the failure arrives inside the
     * Result rather than ending the coroutine early.
     */
    fun retrySubscriptionPayment(subscriptionGid: String, instalmentGid: String) = viewModelScope.launch {
        progress.value = true
        val result = repository.retrySubscriptionPayment(subscriptionGid, instalmentGid)
        if (result.isSuccess) {
            retrySubscriptionSuccess.value = result.getOrNull()
        }
        // A failure skips retrySubscriptionSuccess and is passed to apiErrorHandler instead.
        result.exceptionOrNull()?.run { apiErrorHandler.invoke(this) }
        progress.value = false
    }

    fun changeSubscriptionPaymentMethod(
        subscriptionGid: String,
        request: Map<String, String>,
        fromNoDuePayment: Boolean = false
    ) = viewModelScope.launch {
        progress.value = true
        val result = repository.changeSubscriptionPaymentMethod(subscriptionGid, request)
        if (result.isSuccess) {
            val changePaymentResult = result.getOrNull()
            // A non-empty secret goes to clientSecret. A null result, a null secret or an empty
            // string instead emits changeSubscriptionPaymentMethodSuccess, so exactly one of the
            // two fires for each successful result.
            if(!changePaymentResult?.clientSecret.isNullOrEmpty()) {
                clientSecret.value = changePaymentResult?.clientSecret
            } else {
                changeSubscriptionPaymentMethodSuccess.value = Unit
            }
        }
        result.exceptionOrNull()?.run { apiErrorHandler.invoke(this) }
        progress.value = false
    }

    fun cancelSubscription(subscriptionGid: String) =
        viewModelScope.launch {
            // Follows the same order as the other actions: progress on, repository call, success
            // signal or handler, then progress off.
            progress.value = true
            val result = repository.cancelSubscription(subscriptionGid)
            if (result.isSuccess) {
                result.getOrNull()
                cancelSuccess.value = Unit
            }
            result.exceptionOrNull()?.run { apiErrorHandler.invoke(this) }
            progress.value = false
        }

    /**
     * Forwards each BellenorError to errorLiveData. Errors are discarded while errorLiveData is null.
     */
    open class SubscriptionErrorHandler @Inject constructor() : SessionErrorHandler() {
        /**
         * Set to the view model's error field by its init block, so every instance of this handler
         * writes into the LiveData of the view model that assigned it.
         */
        var errorLiveData: MutableLiveData<BellenorError>? = null

        override fun handleError(error: BellenorError) {
            // Assigning value requires the main thread, so handleError has to be called on it.
            errorLiveData?.value = error
        }
    }
}
