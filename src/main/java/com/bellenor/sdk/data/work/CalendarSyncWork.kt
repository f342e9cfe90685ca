/*
 * Runs a delayed, one-off calendar sync in the background through WorkManager. trigger enqueues
 * the Worker under one unique name, and the Worker then fetches the CalendarSyncService from the
 * SDK's Koin container on the IO dispatcher and calls sync.
 */
package com.bellenor.sdk.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.CalendarSyncService
import com.bellenor.sdk.util.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background work that syncs the calendar through [CalendarSyncService], if one is registered.
 */
object CalendarSyncWork {

    private val logger = Logger("CalendarSyncWork")

    private const val WORK_NAME = "sync_calendar"

    class Worker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {

        override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
            // With no service registered, the work ends as success without syncing.
            val service = SdkKoin.koin.getOrNull<CalendarSyncService>(CalendarSyncService::class)
                ?: return@withContext Result.success()
            // Errors are only logged, and success is returned afterwards, so WorkManager never
            // retries a failed sync.
            try {
                service.sync()
            } catch (t: Throwable) {
                logger.error("failed to sync calendar", t)
            }
            Result.success()
        }
    }

    /** Enqueues a one-off calendar sync after a short delay, replacing any pending one. */
    fun trigger(context: Context) {
        logger.info("triggered...")
        val request = OneTimeWorkRequestBuilder<Worker>()
            .setInitialDelay(3, TimeUnit.SECONDS)
            .build()
        // REPLACE cancels an earlier request under this name, so three calls one second apart
        // yield one sync, three seconds after the last.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }
}
