package com.bellenor.sdk.domain.sync

/**
 * Runs the lazily injected [SyncInitialChatsTask] as one step of the sync flow.
 */
internal suspend fun runSyncInitialChatsStep(
    syncInitialChatsTaskDelegate: Lazy<SyncInitialChatsTask>,
) {
    // First access of the delegate resolves the task here.
    val task by syncInitialChatsTaskDelegate
    task.invoke()
}
