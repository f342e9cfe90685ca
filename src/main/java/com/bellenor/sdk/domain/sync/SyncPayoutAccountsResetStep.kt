package com.bellenor.sdk.domain.sync

/**
 * Resets without running; syncFlowStep26 invokes a task of this type.
 */
internal suspend inline fun syncFlowStep25(syncPayoutAccountsTask: Lazy<SyncPayoutAccountsTask>) { syncPayoutAccountsTask.value.reset() }
