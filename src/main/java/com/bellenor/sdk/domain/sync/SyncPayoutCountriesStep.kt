/*
 * Invokes the payout-countries task; resetSyncPayoutCountriesStep resets the same task type
 * without running it.
 */
package com.bellenor.sdk.domain.sync

internal suspend inline fun runSyncPayoutCountriesStep(syncPayoutCountriesTask: Lazy<SyncPayoutCountriesTask>) { syncPayoutCountriesTask.value() }
