package com.bellenor.sdk.domain.sync

/**
 * Invokes the payout-accounts task; resetSyncPayoutAccountsStep is the step that resets it.
 */
internal suspend inline fun runSyncPayoutAccountsStep(syncPayoutAccountsTask: Lazy<SyncPayoutAccountsTask>) { syncPayoutAccountsTask.value() }
