/*
 * Exposes whether payout accounts exist for a screen tied to one group. Two database-backed
 * Boolean flows, one for the group's accounts and one for private accounts, are combined into a
 * single LiveData for the UI to observe. Each property is built lazily on first access, and the
 * Factory passes the group id in.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsTable
import com.bellenor.db.schema.generated.tables.PayoutAccountsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.notEq
import com.bellenor.model.db.CoreDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PayoutAccountsViewModel(val groupGid: String) : ViewModel() {

  val hasGroupAccount: Flow<Boolean> by lazy {
    // Counts the group accounts that match groupGid and whose status is not DELETED; any count
    // above zero gives true.
    CoreDatabase.createFlow(arrayOf(GroupPayoutAccountsTable._name)) {
      CoreDatabase.from(GroupPayoutAccountsTable).count {
        (GroupPayoutAccountsTable.groupGid eq groupGid) and (GroupPayoutAccountsTable.status notEq "DELETED")
      } > 0
    }
  }

  val hasPrivateAccount: Flow<Boolean> by lazy {
    CoreDatabase.createFlow(arrayOf(PayoutAccountsTable._name)) {
      // There is no groupGid filter here, so every private account that is not DELETED counts.
      CoreDatabase.from(PayoutAccountsTable).count {
        PayoutAccountsTable.status notEq "DELETED"
      } > 0
    }
  }

  val hasAvailableAccount: LiveData<Boolean> by lazy {
    combine(hasGroupAccount, hasPrivateAccount) { hasGroupAccount, hasPrivateAccount ->
      hasGroupAccount || hasPrivateAccount
    }.asLiveData()
  }

  class Factory(private val groupGid: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return PayoutAccountsViewModel(groupGid) as T
    }
  }
}
