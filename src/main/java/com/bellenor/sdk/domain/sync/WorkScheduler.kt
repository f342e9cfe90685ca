/*
 * Runs in-memory suspend blocks through WorkManager. schedule stores each block in works under its
 * one-time request's id, then enqueues a request for workerClass tagged with tag. doWork takes a
 * request's id, removes the matching block and runs it on the IO dispatcher. Every access to works
 * synchronizes on the map itself. Cancelling removes the block before cancelling the request, so a
 * request that still starts finds nothing to run.
 */
package com.bellenor.sdk.domain.sync

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bellenor.sdk.util.Logger
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val WORK_NAME = "work_name"

abstract class WorkScheduler(
    private val workerClass: Class<out ListenableWorker>,
    private val tag: String,
) : Scheduler {

    private val logger = Logger("WorkScheduler-$tag")

    private val works = mutableMapOf<UUID, (suspend () -> Unit)>()

    abstract val context: Context

    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    @VisibleForTesting
    internal fun clear() {
        // Cancels every request carrying this scheduler's tag, then drops all stored blocks, so
        // neither side keeps stale entries.
        workManager.cancelAllWorkByTag(tag)
        synchronized(works) {
            works.clear()
        }
    }

    suspend fun doWork(
        inputData: Data,
        id: UUID,
    ): ListenableWorker.Result {
        return withContext(Dispatchers.IO) {
            val name = inputData.getString(WORK_NAME) ?: "unknown"
            // Blocks live only in memory; work without one is skipped.
            val executor =
                synchronized(works) {
                    // Removing rather than reading means a block runs at most once per id.
                    works.remove(id)
                }
            if (executor == null) {
                logger.warn { "ignore work due to not scheduled: $name, id: $id" }
                return@withContext ListenableWorker.Result.success()
            }

            logger.info { "do work: $name, id: $id" }
            try {
                executor()
            } catch (e: Throwable) {
                logger.error(e) { "work failed: $name, id: $id" }
            }

            ListenableWorker.Result.success()
        }
    }

    override fun schedule(
        name: String,
        delayMillis: Long,
        block: suspend () -> Unit,
    ): Scheduler.Cancellable {
        val request =
            OneTimeWorkRequest.Builder(workerClass)
                .addTag(tag)
                .apply {
                    // A delay of zero or less enqueues the request with no initial delay.
                    if (delayMillis > 0) {
                        setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    }
                }
                .setInputData(workDataOf(WORK_NAME to name))
                .build()
        val id = request.id
        // The block is stored before enqueue, so it is already present by the time doWork looks it
        // up.
        synchronized(works) {
            works[id] = block
        }
        logger.info { "schedule $name, id: $id" }

        workManager.enqueue(request)
        return object : Scheduler.Cancellable {
            override fun cancel() {
                logger.warn { "cancel $name, id: $id" }
                synchronized(works) {
                    works.remove(id)
                }
                workManager.cancelWorkById(id)
            }
        }
    }
}
