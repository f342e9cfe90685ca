/*
 * Turns a flow of database payout account lists into a flow of domain payout account lists.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservePayoutAccountsFlow(private val upstream: Flow<List<DbPayoutAccount>>) :
    Flow<List<PayoutAccount>> {
  override suspend fun collect(collector: FlowCollector<List<PayoutAccount>>) {
    // Upstream starts only when collect is called and runs in the caller's coroutine, once for
    // each collector.
    upstream.collect(ObservePayoutAccountsFlowCollector(collector))
  }
}
