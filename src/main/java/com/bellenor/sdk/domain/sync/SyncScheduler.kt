package com.bellenor.sdk.domain.sync

/**
 * Scheduling seam for sync work.
 *
 * Implementations decide the threading and timing used to run the scheduled blocks.
 */
interface SyncScheduler {
    /**
     * Both schedule methods may return null instead of this handle, so check for null before
     * calling cancel.
     */
    interface Cancellable {
        fun cancel()
    }

    /**
     * Schedules work to run after [delayMillis].
     */
    fun scheduleRetry(name: String, delayMillis: Long, block: suspend () -> Unit): Cancellable?

    /**
     * Schedules sync work.
     */
    fun scheduleSyncing(name: String, block: suspend () -> Unit): Cancellable?
}
