/*
 * Refreshes payout countries by triggering the "SyncPayoutCountries" job through SyncManager,
 * giving an empty coroutine context to the base class.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlin.coroutines.EmptyCoroutineContext

class RefreshPayoutCountriesUseCase : ActionUseCase<Unit>(EmptyCoroutineContext) {
    override suspend fun execute() {
        SyncManager.trigger("SyncPayoutCountries")
    }
}
