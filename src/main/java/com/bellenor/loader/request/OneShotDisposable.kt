/*
 * Disposes a load by cancelling its deferred job alone, with no registry involved.
 */
package com.bellenor.loader.request

import kotlinx.coroutines.Deferred

internal class OneShotDisposable<DataType>(override val job: Deferred<DataResult<DataType>>) :
    Disposable<DataType> {
    override fun dispose() {
        if (isDisposed) {
            return
        }
        job.cancel()
    }

    /**
     * True once the job is inactive, whether cancelled, failed or completed normally.
     */
    override val isDisposed
        get() = !job.isActive
}
