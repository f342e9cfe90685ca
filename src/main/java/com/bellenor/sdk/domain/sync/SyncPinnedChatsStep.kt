package com.bellenor.sdk.domain.sync

/**
 * Runs the lazily injected [SyncPinnedChatsTask] as one step of the sync flow.
 */
internal suspend fun runSyncPinnedChatsStep(
    syncPinnedChatsTaskDelegate: Lazy<SyncPinnedChatsTask>,
) {
    // Reading the delegate here triggers resolution if not yet done.
    val task by syncPinnedChatsTaskDelegate
    task.invoke()
}
