/*
 * Tracks one running Job per DataTarget, together with the key it loads, in a single process-wide
 * map. Registering a new job for a target cancels that target's previous job. Removal checks job
 * identity, so a stale job that finishes late cannot unregister its replacement. Most methods are
 * marked for the main thread, and only getSize is synchronized.
 */
package com.bellenor.loader.request

import androidx.annotation.MainThread
import com.bellenor.loader.target.DataTarget
import kotlinx.coroutines.Job

internal object ActiveJobs {

    data class Loading(
        val job: Job,
        val key: Any,
    )

    @Synchronized
    fun getSize() = jobMap.size

    @MainThread
    fun cancel(target: DataTarget<*>) {
        jobMap.remove(target)?.job?.cancel()
    }

    @MainThread
    fun contains(target: DataTarget<*>, job: Job): Boolean {
        return jobMap[target]?.job === job
    }

    @MainThread
    fun put(target: DataTarget<*>, job: Job, key: Any) {
        // Putting the same job again does nothing, so the job is not cancelled by its own
        // registration.
        if (jobMap[target]?.job !== job) {
            jobMap[target]?.job?.cancel()
            jobMap[target] = Loading(job, key)
        }
    }

    @MainThread
    fun remove(target: DataTarget<*>, job: Job): Boolean {
        if (jobMap[target]?.job === job) {
            jobMap.remove(target)
            return true
        }
        return false
    }

    @MainThread
    fun contains(target: DataTarget<*>, key: Any): Boolean {
        return jobMap[target]?.key == key
    }

    private val jobMap = HashMap<DataTarget<*>, Loading>()

}
