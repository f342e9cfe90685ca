/*
 * Exposes one payout account as LiveData tied to invalidation keys for that account. Factory
 * passes the account gid in, since ViewModelProvider cannot supply constructor arguments itself.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker

class PayoutAccountViewModel(private val accountGid: String) : ViewModel() {
    class Factory(private val accountGid: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast ignores modelClass, so callers must request PayoutAccountViewModel with
            // this factory.
            return PayoutAccountViewModel(accountGid) as T
        }
    }

    /**
     * Built on first access and bound to viewModelScope, so later reads share one instance.
     */
    val payoutAccount: LiveData<PayoutAccount> by lazy {
        DataInvalidationTracker.createLiveData(
            viewModelScope,
            arrayOf("payout_account", "payment_account".path(accountGid))
        ) {
            DaoManager.getPayoutAccountDao().query(accountGid).referencesMask(-1).executeAsOne()
        }
    }
}
