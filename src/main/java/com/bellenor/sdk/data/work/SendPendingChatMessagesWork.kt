/*
 * Schedules and runs a background job that asks the SDK's ChatService to send its pending chat
 * messages. trigger enqueues a one-time SendWorker request under a fixed unique name with KEEP, so
 * a call made while that work is still enqueued or running is dropped. The worker resolves the
 * service from SdkKoin on the IO dispatcher and logs any exception.
 */
package com.bellenor.sdk.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SendPendingChatMessagesWork {

    @JvmField
    internal val logger = Logger("SendPendingMessageWork")

    fun trigger(context: Context) {
        OneTimeWorkRequest.Builder(SendWorker::class.java).build().also {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "send-chat-messages",
                ExistingWorkPolicy.KEEP,
                it
            )
        }
    }

    class SendWorker(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams) {
        override suspend fun doWork(): Result {
            return withContext(Dispatchers.IO) {
                // When no ChatService is registered this is null and the send step is skipped.
                val service: ChatService? =
                    SdkKoin.getOrNull()
                try {
                    service?.sendPendingMessages()
                } catch (e: Exception) {
                    logger.error("failed to send pending messages", e)
                }

                // Success is reported even when sending failed, so WorkManager never retries this
                // run.
                Result.success()
            }
        }
    }
}
