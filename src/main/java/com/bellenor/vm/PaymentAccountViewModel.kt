/*
 * Exposes payment accounts through two lazily created streams, both rebuilt by the tracker under
 * the "payment_account" key. defaultAccounts passes the stored default account id to the DAO's
 * getAll and converts the result to LiveData. defaultIdAndAllAccounts returns the raw query list
 * together with that id, so the caller can mark the default itself.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.model.track.DataInvalidationTracker
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class PaymentAccountViewModel : ViewModel() {
    val defaultAccounts: LiveData<ArrayList<PaymentAccount>> by lazy {
        DataInvalidationTracker.createFlow("payment_account") { getPaymentAccounts() }.asLiveData()
    }

    val defaultIdAndAllAccounts: Flow<Pair<ArrayList<PaymentAccount>, String?>> by lazy {
        DataInvalidationTracker.createFlow("payment_account") { getDefaultPaymentAccountIdAndPaymentAccounts() }
    }

    companion object {
        private fun getPaymentAccounts(): ArrayList<PaymentAccount> {
            // The value read here may be null when no default is stored, and it is passed to
            // getAll unchanged.
            val defaultPaymentAccountId = DaoManager.sessionPropertyDao.getString("payment_account_default")
            return DaoManager.paymentAccountDao.getAll(defaultPaymentAccountId)
        }

        private fun getDefaultPaymentAccountIdAndPaymentAccounts(): Pair<ArrayList<PaymentAccount>, String?> {
            val defaultPaymentAccountId = DaoManager.sessionPropertyDao.getString("payment_account_default")
            return Pair(
                DaoManager.paymentAccountDao.query().allowMemoryChanges(true).executeAsList(),
                defaultPaymentAccountId
            )
        }
    }
}
