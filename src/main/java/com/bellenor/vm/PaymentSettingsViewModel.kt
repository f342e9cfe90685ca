/*
 * Holds the payment and payout account lists as StateFlows, and sends default and delete actions
 * for payment accounts to the wallet API. Both flows are built lazily by companion functions that
 * receive the ViewModel, because stateIn needs its viewModelScope. Each flow starts with an empty
 * list and is collected only while it has subscribers.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.walletApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.usecase.payout.ObservePrivatePayoutAccountsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PaymentSettingsViewModel : ViewModel() {

    companion object {

        private fun createPaymentAccountsStateFlow(viewModel: PaymentSettingsViewModel): StateFlow<List<PaymentAccount>> {
            // Inside the companion, paymentAccounts resolves to the companion's private getter and
            // not to the instance property of the same name, so each tracker reload reads the DAO.
            return DataInvalidationTracker.createFlow("payment_account") { paymentAccounts }
                .stateIn(
                    viewModel.viewModelScope,
                    SharingStarted.WhileSubscribed(), emptyList()
                )
        }

        private fun createPayoutAccountsStateFlow(viewModel: PaymentSettingsViewModel): StateFlow<List<PayoutAccount>> {
            return ObservePrivatePayoutAccountsUseCase().invoke()
                .stateIn(
                    viewModel.viewModelScope,
                    SharingStarted.WhileSubscribed(), emptyList()
                )
        }

        /**
         * An empty string stands in for a missing default id here, whereas
         * PaymentAccountViewModel.getPaymentAccounts passes the null through.
         */
        private val paymentAccounts: ArrayList<PaymentAccount>
            get() = DaoManager.paymentAccountDao.getAll(
                DaoManager.sessionPropertyDao.getString("payment_account_default") ?: ""
            )
    }

    val paymentAccounts by lazy {
        createPaymentAccountsStateFlow(this)
    }

    val payoutAccounts by lazy {
        createPayoutAccountsStateFlow(this)
    }

    /**
     * The API call runs inside launchCatching, which receives the optional startStopCallback, and
     * the CoroutineResult it produces is returned to the caller.
     */
    fun markPaymentAccountAsDefault(
        accountId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            walletApi.markPaymentAccountAsDefault(accountId)
        }
    }

    /**
     * This works like markPaymentAccountAsDefault, but calls the wallet API's deletePaymentAccount
     * instead.
     */
    fun removePaymentAccount(
        accountId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            walletApi.deletePaymentAccount(accountId)
        }
    }
}
