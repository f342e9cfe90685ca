/*
 * Schedules one-off background jobs that initialize, clear, invalidate or reconcile the stored
 * data of a single group. Each trigger function packs the group id into WorkManager input data and
 * enqueues the matching worker under a name built from the action and the id, so each action runs
 * at most once at a time per group. When a worker runs, it reads the id back, looks up
 * GroupDataConsistencyService in SdkKoin and calls the matching method on the IO dispatcher.
 * Errors are only logged, and every worker reports success either way.
 */
package com.bellenor.sdk.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.GroupDataConsistencyService
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GroupDataConsistencyWork {
    /**
     * Shared by all four nested workers, which reach it through the enclosing object.
     */
    private val logger = Logger("GroupConsistencyWork")

    /**
     * Written by every trigger function and read by every worker; both sides must use this same
     * key, or the worker reads a null id and skips its call.
     */
    private const val KEY_GROUP_ID = "group_id"

    fun triggerInitialization(context: Context, groupId: String) {
        // Example: groupId "g1" gives "GroupDataInitialization-g1", which differs from the names
        // used by the other three actions, so different actions for one group never block each
        // other.
        val uniqueWorkName = "GroupDataInitialization-$groupId"
        val inputData = Data.Builder()
            .putString(KEY_GROUP_ID, groupId)
            .build()

        val worker = OneTimeWorkRequest
            .Builder(InitializationWorker::class.java)
            .setInputData(inputData)
            .build()

        // With KEEP, if work under this name is still enqueued or running, the new request is
        // dropped instead of replacing it, so repeated calls for the same group before the first
        // job finishes have no effect.
        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName = uniqueWorkName,
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
            request = worker,
        )
    }

    fun triggerCleanup(context: Context, groupId: String) {
        val uniqueWorkName = "GroupDataCleanup-$groupId"
        val inputData = Data.Builder()
            .putString(KEY_GROUP_ID, groupId)
            .build()

        val worker = OneTimeWorkRequest
            .Builder(CleanupWorker::class.java)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName = uniqueWorkName,
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
            request = worker,
        )
    }

    fun triggerInvalidation(context: Context, groupId: String) {
        val uniqueWorkName = "GroupDataInvalidation-$groupId"
        val inputData = Data.Builder()
            .putString(KEY_GROUP_ID, groupId)
            .build()

        val worker = OneTimeWorkRequest
            .Builder(InvalidationWorker::class.java)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName = uniqueWorkName,
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
            request = worker,
        )
    }

    fun triggerReconciling(context: Context, groupId: String) {
        val uniqueWorkName = "GroupDataReconciling-$groupId"
        val inputData = Data.Builder()
            .putString(KEY_GROUP_ID, groupId)
            .build()

        val worker = OneTimeWorkRequest
            .Builder(ReconcilingWorker::class.java)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName = uniqueWorkName,
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
            request = worker,
        )
    }

    class InitializationWorker(
        context: Context,
        params: WorkerParameters,
    ) : CoroutineWorker(context, params) {
        /**
         * Runs the service call on Dispatchers.IO, off the main thread.
         */
        override suspend fun doWork() = withContext(Dispatchers.IO) {
            val groupId = inputData.getString(KEY_GROUP_ID)
            logger.info("initialize group data: $groupId")
            // getOrNull yields null instead of throwing when the service is not registered, and
            // the job then does nothing.
            val consistencyService = SdkKoin.koin.getOrNull<GroupDataConsistencyService>()
            try {
                // A null or empty id, or a missing service, skips the call silently, and only the
                // log line above records the attempt.
                if (!groupId.isNullOrEmpty() && consistencyService != null) {
                    consistencyService.initialize(groupId)
                }
            } catch (err: Throwable) {
                logger.error("failed to initialize group data", err)
            }
            // Success is returned on every path, including after an exception, so WorkManager
            // never retries this job and a failed initialization shows up only in the log.
            Result.success()
        }
    }

    class CleanupWorker(
        context: Context,
        params: WorkerParameters,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork() = withContext(Dispatchers.IO) {
            val groupId = inputData.getString(KEY_GROUP_ID)
            logger.info("clear group data: $groupId")
            val consistencyService = SdkKoin.koin.getOrNull<GroupDataConsistencyService>()
            try {
                if (!groupId.isNullOrEmpty() && consistencyService != null) {
                    // Cleanup has its own unique name, so it can run at the same time as an
                    // initialization for the same group.
                    consistencyService.clear(groupId)
                }
            } catch (err: Throwable) {
                logger.error("failed to clear group data", err)
            }
            Result.success()
        }
    }

    class InvalidationWorker(
        context: Context,
        params: WorkerParameters,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork() = withContext(Dispatchers.IO) {
            val groupId = inputData.getString(KEY_GROUP_ID)
            logger.info("invalidate group data: $groupId")
            val consistencyService = SdkKoin.koin.getOrNull<GroupDataConsistencyService>()
            try {
                if (!groupId.isNullOrEmpty() && consistencyService != null) {
                    // Invalidation is guarded the same way: nothing runs for a null or empty id,
                    // or when no service is registered.
                    consistencyService.invalidate(groupId)
                }
            } catch (err: Throwable) {
                logger.error("failed to invalidate group data", err)
            }
            Result.success()
        }
    }

    class ReconcilingWorker(
        context: Context,
        params: WorkerParameters,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork() = withContext(Dispatchers.IO) {
            val groupId = inputData.getString(KEY_GROUP_ID)
            logger.info("reconcile group data: $groupId")
            val consistencyService = SdkKoin.koin.getOrNull<GroupDataConsistencyService>()
            try {
                if (!groupId.isNullOrEmpty() && consistencyService != null) {
                    consistencyService.reconcile(groupId)
                }
            } catch (err: Throwable) {
                logger.error("failed to reconcile group data", err)
            }
            // As in the other workers, a failure still reports success, so WorkManager does not
            // retry reconciling.
            Result.success()
        }
    }
}
