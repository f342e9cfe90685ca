package com.bellenor.sdk.domain.sync

/**
 * One task of a [SyncFlow]; the flow runs it by invoking it.
 */
interface SyncTask {
    suspend operator fun invoke()
}
