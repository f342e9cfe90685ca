package com.bellenor.sdk.domain.sync

/**
 * Resets without running; runSyncPayoutAccountsStep invokes a task of this type.
 */
internal suspend inline fun resetSyncPayoutAccountsStep(syncPayoutAccountsTask: Lazy<SyncPayoutAccountsTask>) { syncPayoutAccountsTask.value.reset() }
