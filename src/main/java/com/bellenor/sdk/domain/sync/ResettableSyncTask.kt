package com.bellenor.sdk.domain.sync

/**
 * A sync task that can be reset.
 * */
interface ResettableSyncTask : SyncTask {
    /**
     * Suspending, so a reset can only be started from a coroutine.
     */
    suspend fun reset()
}
