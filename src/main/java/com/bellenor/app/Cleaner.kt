/*
 * WorkManager worker that deletes files under cacheDir/Download older than seven days, then
 * removes directories whose contents were all deleted. start enqueues a unique "cleaner" job
 * unless a run is flagged as running or the last run finished under ten seconds ago. doWork sets
 * the running flag, walks the cache, clears the flag and stamps lastTime, so both throttling
 * fields are written only by the worker and read by start.
 */
package com.bellenor.app

import android.content.Context
import android.text.format.DateUtils
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bellenor.Runtime
import com.bellenor.utils.Logger
import java.io.File

/**
 * A utils to clean outdated cache files in the "Download" cache directory.
 */
class Cleaner(context: Context, params: WorkerParameters) : Worker(context, params) {
    companion object {

        /**
         * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms.
         */
        private const val MAX_CACHE_KEEP_DURATION = 7 * 24 * 60 * 60 * 1000L // 7 days

        @Volatile
        private var lastTime: Long = 0L

        @Volatile
        private var running: Boolean = false

        @JvmStatic
        fun start() {
            val now = System.currentTimeMillis()
            // Example: last run ended at 100,000 ms and now is 105,000 ms; the gap of 5,000 is
            // below 10,000, so nothing is enqueued.
            if (!running && (now - lastTime) >= 10 * DateUtils.SECOND_IN_MILLIS) {
                val workRequest = OneTimeWorkRequestBuilder<Cleaner>().build()

                // KEEP leaves an already queued or running "cleaner" job in place and drops this
                // request.
                WorkManager.getInstance(Runtime.applicationContext)
                        .enqueueUniqueWork("cleaner", ExistingWorkPolicy.KEEP, workRequest)
            }
        }
    }

    private fun cleanCacheFiles() {
        val downloadCache = File(Runtime.applicationContext.cacheDir, "Download")
        if (downloadCache.isDirectory) {
            // Only the children are passed, so the Download directory itself is never removed.
            downloadCache.listFiles()?.forEach {
                deleteRecursive(it)
            }
        }
    }

    /**
     * Returns true only when the entry qualified for removal. A directory qualifies only if every
     * child did, so one recent file keeps all its ancestor folders. An empty directory, or one
     * whose listing is null, qualifies regardless of age.
     */
    private fun deleteRecursive(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            var allDeleted = true
            fileOrDirectory.listFiles()?.let {
                for (child in it) {
                    val deleted = deleteRecursive(child)
                    if (!deleted) {
                        allDeleted = false
                    }
                }
            }

            if (allDeleted) {
                fileOrDirectory.delete()
                if (Logger.isEnabled()) {
                    Logger.logd("Cleaner", "delete folder: ${fileOrDirectory.absolutePath}")
                }
                return true
            }

        } else {
            val now = System.currentTimeMillis()
            // Strictly older than the limit; a file exactly seven days old is kept.
            if ((now - fileOrDirectory.lastModified()) > MAX_CACHE_KEEP_DURATION) {
                fileOrDirectory.delete()
                if (Logger.isEnabled()) {
                    Logger.logd("Cleaner", "delete file: ${fileOrDirectory.absolutePath}")
                }
                return true
            }
        }

        return false
    }

    override fun doWork(): Result {
        running = true
        cleanCacheFiles()
        running = false
        lastTime = System.currentTimeMillis()
        return Result.success()
    }
}
