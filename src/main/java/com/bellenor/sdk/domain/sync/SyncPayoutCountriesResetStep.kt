package com.bellenor.sdk.domain.sync

/**
 * Only resets; the payout-countries task runs in runSyncPayoutCountriesStep, not here.
 */
internal suspend inline fun resetSyncPayoutCountriesStep(syncPayoutCountriesTask: Lazy<SyncPayoutCountriesTask>) { syncPayoutCountriesTask.value.reset() }
