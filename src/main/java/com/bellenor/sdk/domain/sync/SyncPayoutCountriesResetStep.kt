package com.bellenor.sdk.domain.sync

/**
 * Only resets; the payout-countries task runs in syncFlowStep28, not here.
 */
internal suspend inline fun syncFlowStep27(syncPayoutCountriesTask: Lazy<SyncPayoutCountriesTask>) { syncPayoutCountriesTask.value.reset() }
