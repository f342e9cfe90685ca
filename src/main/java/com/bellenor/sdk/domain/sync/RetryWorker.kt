/*
 * WorkManager worker that passes its input data and work id to RetryWorkScheduler.doWork and
 * returns the Result of that call.
 */
package com.bellenor.sdk.domain.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class RetryWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return RetryWorkScheduler.doWork(
            inputData,
            id,
        )
    }
}
