/*
 * Exposes one payout account, chosen by the constructor's account id, to a UI: a state flow of the
 * account, a fetched pending-funds amount, and actions that run payout use cases for that account.
 * Each action passes its optional start/stop callback to launchCatching and returns the
 * CoroutineResult it gives. Both flows are built lazily, so observing the account and fetching the
 * funds only begin on first access, not at construction.
 */
package com.bellenor.sdk.ui.viewmodel.payout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.payout.ChangePayoutScheduleUseCase
import com.bellenor.sdk.domain.usecase.payout.DeletePayoutAccountUseCase
import com.bellenor.sdk.domain.usecase.payout.ExportPayoutsUseCase
import com.bellenor.sdk.domain.usecase.payout.FetchPendingFundsUseCase
import com.bellenor.sdk.domain.usecase.payout.FetchStripeUpdateLinkUseCase
import com.bellenor.sdk.domain.usecase.payout.ObservePrivatePayoutAccountUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PrivatePayoutAccountViewModel(private val accountId: String) : ViewModel() {
    // An empty account id never emits an account.
    val account: StateFlow<PayoutAccount?> by lazy {
        if (accountId.isEmpty()) {
            MutableStateFlow<PayoutAccount?>(null)
        } else {
            // The use case's flow is shared in viewModelScope only while it has collectors, and
            // the state reads null until the first account arrives.
            ObservePrivatePayoutAccountUseCase(accountId)()
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(),
                    null,
                )
        }
    }

    // Failures while fetching leave the pending funds at zero.
    val pendingFunds: MutableStateFlow<Long> by lazy {
        MutableStateFlow(0L).also {
            // The fetch runs once, when the property is first read; the flow starts at 0 and takes
            // the fetched amount, with no later refresh.
            viewModelScope.launch {
                runCatching {
                    it.value = FetchPendingFundsUseCase(accountId)()
                }
            }
        }
    }

    /**
     * Like the other actions, the use case runs inside launchCatching, which receives the callback
     * and produces the returned result.
     */
    fun changePayoutSchedule(
        payoutSchedule: PayoutSchedule,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            ChangePayoutScheduleUseCase(accountId, payoutSchedule)()
        }

    fun deletePayoutAccount(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            DeletePayoutAccountUseCase(accountId)()
        }

    fun exportPayouts(
        email: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            ExportPayoutsUseCase(accountId, email)()
        }

    @Deprecated("Replaced with the stripe embed account onboarding component!")
    fun fetchStripeUpdateLink(startStopCallback: StartStopCallback? = null): CoroutineResult<String> =
        launchCatching(startStopCallback) {
            FetchStripeUpdateLinkUseCase(accountId)()
        }

    fun refreshPayoutAccounts() {
        // The reset uses a fixed key rather than accountId, so nothing in this call is specific to
        // this account.
        SyncManager.reset("SyncPayoutAccounts")
    }
}
