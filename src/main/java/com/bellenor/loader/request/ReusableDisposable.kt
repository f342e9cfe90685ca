/*
 * Ties a load's job to its target in ActiveJobs, so disposing removes that entry before
 * cancelling.
 */
package com.bellenor.loader.request

import com.bellenor.loader.target.DataTarget
import kotlinx.coroutines.Deferred

internal class ReusableDisposable<DataType>(
    private val target: DataTarget<DataType>,
    override val job: Deferred<DataResult<DataType>>,
) : Disposable<DataType> {
    override fun dispose() {
        if (isDisposed) {
            return
        }
        ActiveJobs.remove(target, job)
        job.cancel()
    }

    /**
     * Both must hold, so a finished job still registered for this target counts as not disposed.
     */
    override val isDisposed
        get() = !job.isActive && !ActiveJobs.contains(target, job)
}
