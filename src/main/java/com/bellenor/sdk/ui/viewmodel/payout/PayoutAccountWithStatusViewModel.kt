/*
 * Exposes a private payout account as a UI model with status labels. Setting accountId cancels any
 * earlier observation and starts collecting the account flow in viewModelScope. Each emission
 * becomes a UiPayoutAccountWithStatus, and pending funds are looked up only when a verification
 * label applies. Pending funds are cached per account id. Callers read the result through the
 * StateFlow or through observeAccountWithStatus.
 */
package com.bellenor.sdk.ui.viewmodel.payout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.usecase.payout.FetchPendingFundsUseCase
import com.bellenor.sdk.domain.usecase.payout.ObservePrivatePayoutAccountUseCase
import com.bellenor.sdk.ui.model.UiPayoutAccountWithStatus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ViewModel that holds a [UiPayoutAccountWithStatus] for a private payout account, updating
 * when the account changes. Use [accountId] to start observing; set to `null` to stop.
 */
class PayoutAccountWithStatusViewModel : ViewModel() {

    private val _accountWithStatus = MutableStateFlow<UiPayoutAccountWithStatus?>(null)

    val accountWithStatus: StateFlow<UiPayoutAccountWithStatus?> = _accountWithStatus

    /** Cached result of FetchPendingFundsUseCase so it isn't fetched again on every account update. */
    @Volatile
    private var cachedPendingFunds: Long? = null

    /** Private payout account id to observe. Set to `null` to stop observing. */
    var accountId: String? = null
        set(value) {
            // Re-setting the same id returns early, so the running collection and its cached
            // pending funds are kept.
            if (value == field) return
            field = value
            observerJob?.cancel()
            // The cache belongs to the previous id and must not affect labels for the new one.
            cachedPendingFunds = null
            // An empty id is treated like null: it clears the state and starts no collection.
            if (value.isNullOrEmpty()) {
                observerJob = null
                _accountWithStatus.value = null
                return
            }
            observerJob =
                viewModelScope.launch {
                    // With collectLatest, a new emission cancels any pending-funds fetch still
                    // running for the previous one.
                    ObservePrivatePayoutAccountUseCase(value)
                        .invoke()
                        .collectLatest { account ->
                            if (account == null) {
                                _accountWithStatus.value = null
                                return@collectLatest
                            }
                            val showVerLabel =
                                account.isMissingAccount || account.isVerificationRequired
                            if (!showVerLabel) {
                                _accountWithStatus.value = UiPayoutAccountWithStatus(account)
                                return@collectLatest
                            }
                            // A failed fetch yields null and leaves the cache empty, so the next
                            // emission tries again.
                            val pending = cachedPendingFunds ?: fetchPendingFunds(value)
                            // For example, 0 or null pending gives no unpaid label, while 1500
                            // shows it.
                            val showUnpaidLabel = pending != null && pending > 0L
                            _accountWithStatus.value =
                                UiPayoutAccountWithStatus(account, showUnpaidLabel)
                        }
                }
        }

    private var observerJob: Job? = null

    private suspend fun fetchPendingFunds(accountId: String): Long? =
        runCatching {
                FetchPendingFundsUseCase(accountId).invoke().also { cachedPendingFunds = it }
            }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()

    fun observeAccountWithStatus(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<UiPayoutAccountWithStatus?>,
    ) {
        // Each call starts a separate collector that lives until the owner's lifecycle ends, and
        // it first delivers the current value.
        lifecycleOwner.lifecycleScope.launch {
            accountWithStatus.collectLatest { observer.onChanged(it) }
        }
    }
}
