/*
 * A WorkManager CoroutineWorker that passes its input data and work id to SyncWorkScheduler.doWork
 * and returns that Result unchanged.
 */
package com.bellenor.sdk.domain.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return SyncWorkScheduler.doWork(
            inputData,
            id,
        )
    }
}
