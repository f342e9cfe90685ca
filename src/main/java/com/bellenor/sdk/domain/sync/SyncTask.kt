package com.bellenor.sdk.domain.sync

/**
 * One task of the sync flow; invoking it runs the task once.
 */
interface SyncTask {
    suspend operator fun invoke()
}
