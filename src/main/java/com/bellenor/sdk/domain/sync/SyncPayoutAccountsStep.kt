package com.bellenor.sdk.domain.sync

/**
 * Invokes the payout-accounts task; syncFlowStep25 is the step that resets it.
 */
internal suspend inline fun syncFlowStep26(syncPayoutAccountsTask: Lazy<SyncPayoutAccountsTask>) { syncPayoutAccountsTask.value() }
