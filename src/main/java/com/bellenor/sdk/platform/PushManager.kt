/*
 * Routes push-provider events into the SDK. New tokens and preferred-type changes are saved on a
 * background IO scope, recorded in the debug store and followed by a "SyncPushToken" sync trigger.
 * Incoming messages are first passed to PushConfig.notifyPushMessage, then handed to a WorkManager
 * job. That job rebuilds the message from its input Data and forwards it on the main thread,
 * unless its type differs from the stored registered type.
 */
package com.bellenor.sdk.platform

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.bellenor.sdk.config.PushConfig
import com.bellenor.sdk.data.datastore.DebugRecordsStore
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.domain.model.push.PushMessage
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PushManager {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * launch work on it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val logger = Logger(this::class.java.simpleName)

    fun handlePushToken(type: PushType, token: String?) {
        logger.info { "new $type push token: $token" }
        coroutineScope.launch {
            // A null or empty token is stored as null for that type, not as an empty PushToken.
            PushTokenStore.setDeviceToken(type, token?.takeIf { it.isNotEmpty() }?.let {
                PushToken(it)
            })
            DebugRecordsStore.save("new_push_token_${type.protocol}", token ?: "")
            SyncManager.trigger("SyncPushToken")
        }
    }

    fun handlePushMessage(context: Context, type: PushType?, data: Map<String, String>) {
        logger.info { "handle $type push message: $data" }
        PushConfig.notifyPushMessage(type, PushMessage(type, data))
        // putString runs after putAll, so if the payload has its own "__push_type__" key, the enum
        // name overwrites that value.
        val inputData = Data.Builder().putAll(data)
        type?.let {
            inputData.putString(PUSH_TYPE, it.name)
        }
        val workRequest = OneTimeWorkRequest.Builder(PushWorker::class.java)
            .setInputData(inputData.build())
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun changePreferredType(type: PushType) {
        logger.info { "change preferred type to $type" }
        coroutineScope.launch {
            PushTokenStore.setPreferredType(type)
            DebugRecordsStore.save("change_push_type", type.protocol)
            SyncManager.trigger("SyncPushToken")
        }
    }

    fun pokeDevice() {
        coroutineScope.launch {
            // Clears the registered version, then requests the same sync as a token change.
            PushTokenStore.setRegisteredVersion(null)
            SyncManager.trigger("SyncPushToken")
        }
    }

    class PushWorker(
        context: Context,
        params: WorkerParameters
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
            // Values under this key are only written from PushType.name, so valueOf gets back the
            // same constant.
            val type = inputData.getString(PUSH_TYPE)?.let { PushType.valueOf(it) }
            // keyValueMap still holds the reserved "__push_type__" entry, so the data handed on
            // includes it, for example "__push_type__" mapped to the enum name.
            val data = inputData.keyValueMap.mapValues { entry -> entry.value.toString() }
            val message = PushMessage(type, data)
            // Messages typed for a push service other than the registered one are dropped
            if (type != null && type != PushTokenStore.getRegisteredType()) {
                logger.warn { "worker ignored $type push message, $data" }
                DebugRecordsStore.save("push_message_ignored", type.protocol)
            } else {
                logger.warn { "worker received $type push message: $data" }
                withContext(Dispatchers.Main) {
                    PushConfig.handlePushMessage(type, message)
                }
            }
            // Runs for both ignored and delivered messages, with a null type recorded as
            // "unknown". The result is success either way, so WorkManager never retries.
            DebugRecordsStore.save("push_message_${type?.protocol ?: "unknown"}", "${message.alertKey} : ${message.notificationId}")
            Result.success()
        }
    }

    private const val PUSH_TYPE = "__push_type__"
}
