/*
 * Loads every payment account with referencesMask -1. When a default account gid is given, the
 * matching account is moved to the front of the list and marked as default.
 */
package com.bellenor.model.dao

import android.text.TextUtils
import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "payment_accounts")
class PaymentAccountDao : BaseSingleKeyDao<PaymentAccount>(
    PaymentAccount::class.java, Tables.PaymentAccounts::class.java
) {
    fun getAll(defaultAccountGid: String?): ArrayList<PaymentAccount> {
        val list = query().referencesMask(-1).executeAsList()

        // With a null or empty default gid, or no accounts, the list keeps its query order and no
        // account is marked.
        if (!defaultAccountGid.isNullOrEmpty() && list.isNotEmpty()) {
            // Fast path: if the first account already matches, it is marked without any search.
            var pickedDefaultAccount: PaymentAccount? = list[0]
            if (defaultAccountGid != pickedDefaultAccount?.gid) {
                // The default account is not at the beginning of List, so try to find it.
                pickedDefaultAccount = null
                // Example: for accounts [A, B, C] with default B, B is removed and reinserted at
                // index 0, giving [B, A, C] with B marked. If no gid matches, the order stays
                // unchanged and nothing is marked.
                val accountsIter = list.iterator()
                while (accountsIter.hasNext()) {
                    val account = accountsIter.next()
                    if (TextUtils.equals(defaultAccountGid, account.gid)) {
                        pickedDefaultAccount = account
                        // Removal goes through the iterator so the list can be changed during the
                        // loop, and the loop breaks so only the first match moves.
                        accountsIter.remove()
                        break
                    }
                }

                if (pickedDefaultAccount != null) {
                    list.add(0, pickedDefaultAccount)
                }
            }

            if (pickedDefaultAccount != null) {
                pickedDefaultAccount.setDefault(true)
            }
        }

        return list
    }
}
