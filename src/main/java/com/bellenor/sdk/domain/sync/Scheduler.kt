/*
 * Contract for running a named suspend block after a delay and returning a cancel handle.
 */
package com.bellenor.sdk.domain.sync

interface Scheduler {

    fun schedule(
        name: String,
        delayMillis: Long,
        block: suspend () -> Unit,
    ): Cancellable

    interface Cancellable {
        fun cancel()
    }
}
