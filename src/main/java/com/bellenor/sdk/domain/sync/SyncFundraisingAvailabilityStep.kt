package com.bellenor.sdk.domain.sync

/**
 * Runs the lazily injected [SyncFundraisingAvailabilityTask] as one step of the sync flow.
 */
internal suspend fun runSyncFundraisingAvailabilityStep(
    syncFundraisingAvailabilityTaskDelegate: Lazy<SyncFundraisingAvailabilityTask>,
) {
    // Delegation means the task is resolved here, not by the caller.
    val task by syncFundraisingAvailabilityTaskDelegate
    task.invoke()
}
