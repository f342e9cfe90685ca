package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import kotlinx.coroutines.flow.FlowCollector

private class PayoutAccountsCollector(
    private val downstream: FlowCollector<List<PayoutAccount>>,
) : FlowCollector<List<DbGroupPayoutAccount>> {

    override suspend fun emit(value: List<DbGroupPayoutAccount>) {
        // Each database list becomes one domain list of the same order and size, empty ones
        // included.
        downstream.emit(value.map { it.toDomain() })
    }
}
