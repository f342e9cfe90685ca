/*
 * Collects incoming push tokens, preferred-type changes and push messages, and hands them off to
 * stores, the sync trigger and the message handler on a background coroutine scope. Messages first
 * go to the notifier on the caller's thread, then into a bounded channel. A single consumer loop,
 * which waits for the session to start, takes them in order and handles them alone or as a batch.
 * Messages are passed to the handler only when the session is logged in and the message matches
 * the registered push type; the rest are logged as dropped, and both outcomes are saved as debug
 * records.
 */
package com.bellenor.sdk.domain.push

import com.bellenor.sdk.data.datastore.DebugRecordsStore
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.push.PushMessage
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import org.koin.core.component.inject

object PushManager {
    private val logger = Logger("PushManager")

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so the consumer loop and
     * later token or type updates keep running.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val pushMessageNotifier: PushMessageNotifier by SdkKoin.inject()

    private val pushMessagesHandler: PushMessagesHandler by SdkKoin.inject()

    /**
     * Because of DROP_OLDEST, trySend never fails on a full buffer; a 65th pending message evicts
     * the oldest queued one instead.
     */
    private val pushMessagesChannel = Channel<PushMessage>(
        capacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Runs once, when the object is first used; being the only receiver, it keeps messages in
     * arrival order.
     */
    init {
        coroutineScope.launch {
            SessionManager.waitUntilStarted()
            while (true) {
                val message = pushMessagesChannel.receive()
                // If nothing else is waiting, the message is handled alone; otherwise the backlog
                // is gathered into one batch.
                if (pushMessagesChannel.isEmpty) {
                    try {
                        handlePushMessage(message)
                    } catch (e: Throwable) {
                        logger.error(e) {
                            describeFailedMessage(message)
                        }
                    }
                } else {
                    // drain whatever is already queued and handle it as one batch
                    val messages = mutableListOf(message)
                    // Trace: A was received while B and C are queued. B is added and C is still
                    // waiting, so the loop goes on; C is added, the channel is empty, and the
                    // batch is [A, B, C].
                    while (true) {
                        pushMessagesChannel.tryReceive()
                            .getOrNull()
                            ?.let { messages.add(it) }
                            ?: break
                        if (pushMessagesChannel.isEmpty) break
                    }
                    try {
                        handlePushMessages(messages)
                    } catch (e: Throwable) {
                        logger.error(e) {
                            describeFailedBatch(messages)
                        }
                    }
                }
            }
        }
    }

    fun handlePushToken(type: PushType, token: String?) {
        logger.info { describeNewPushToken(type, token) }
        coroutineScope.launch {
            // A null or empty token is stored as null, clearing the device token; any other value
            // is wrapped in PushToken.
            PushTokenStore.setDeviceToken(type, token.takeUnless { token.isNullOrEmpty() }?.let(::PushToken))
            // A null token is recorded as an empty string.
            DebugRecordsStore.save("new_push_token_${type.protocol}", token.orEmpty())
            SyncManager.trigger("SyncPushToken")
        }
    }

    fun changePreferredType(type: PushType) {
        logger.info { describePreferredTypeChange(type) }
        coroutineScope.launch {
            PushTokenStore.setPreferredType(type)
            DebugRecordsStore.save("change_push_type", type.protocol)
            SyncManager.trigger("SyncPushToken")
        }
    }

    fun pokeDevice() {
        coroutineScope.launch {
            // The registered version is cleared before the sync is triggered, so the sync runs
            // with no registered version.
            PushTokenStore.setRegisteredVersion(null)
            SyncManager.trigger("SyncPushToken")
        }
    }

    /**
     * The notifier is called synchronously, before queueing, whatever the session state or type;
     * the trySend result is ignored.
     */
    fun handlePushMessage(type: PushType?, data: Map<String, String>) {
        val message = PushMessage(type, data)
        pushMessageNotifier.notifyPushMessage(message)
        pushMessagesChannel.trySend(message)
    }

    private suspend fun handlePushMessage(message: PushMessage) {
        // The session state is read when the message is handled, not when it arrived, so a message
        // queued before logout is dropped.
        val loggedIn = SessionManager.sessionState.value == SessionState.LOGGED_IN
        val matchType = loggedIn &&
                message.matchType(PushTokenStore.getRegisteredType())
        if (!matchType) {
            if (loggedIn) {
                logger.warn { describeTypeMismatchMessageDrop(message) }
            } else {
                logger.warn { describeNotLoggedInMessageDrop(message) }
            }
            recordPushMessage(message, isDropped = true)
            return
        }
        logger.info { describeHandledMessage(message) }
        try {
            // A handler failure is only logged; the message is still recorded with isDropped =
            // false.
            pushMessagesHandler.handlePushMessages(listOf(message))
        } catch (e: Throwable) {
            logger.error(e) {
                describeFailedMessage(message)
            }
        }
        recordPushMessage(message, isDropped = false)
    }

    private suspend fun handlePushMessages(messages: List<PushMessage>) {
        if (SessionManager.sessionState.value != SessionState.LOGGED_IN) {
            logger.warn { describeNotLoggedInBatchDrop(messages) }
            // Only the batch's last message is recorded, once, for the whole drop.
            recordPushMessage(messages.last(), isDropped = true)
            return
        }
        val matchMessages = mutableListOf<PushMessage>()
        val ignoredMessages = mutableListOf<PushMessage>()
        // The registered type is read once and applied to every message in the batch.
        val type = PushTokenStore.getRegisteredType()
        messages.forEach { message ->
            if (message.matchType(type)) {
                matchMessages += message
            } else {
                ignoredMessages += message
            }
        }
        if (matchMessages.isNotEmpty()) {
            logger.info { describeHandledBatch(matchMessages) }
            try {
                pushMessagesHandler.handlePushMessages(matchMessages)
            } catch (e: Throwable) {
                logger.error(e) {
                    describeFailedBatch(matchMessages)
                }
            }
            // Each group records only its last message, matched ones before ignored ones.
            recordPushMessage(matchMessages.last(), isDropped = false)
        }
        if (ignoredMessages.isNotEmpty()) {
            logger.warn { describeTypeMismatchBatchDrop(ignoredMessages) }
            recordPushMessage(ignoredMessages.last(), isDropped = true)
        }
    }

    private suspend fun recordPushMessage(message: PushMessage, isDropped: Boolean) {
        // A message with no type is recorded under "unknown".
        val protocol = message.type?.protocol ?: "unknown"
        DebugRecordsStore.save("push_message_$protocol", "${message.alertKey} : ${message.notificationId}")
        if (isDropped) {
            DebugRecordsStore.save("push_message_ignored", protocol)
        }
    }

    private fun describeNewPushToken(type: PushType, token: String?): String {
        return "new $type push token: $token"
    }

    private fun describePreferredTypeChange(type: PushType): String {
        return "change preferred type to $type"
    }

    private fun describeHandledMessage(message: PushMessage): String {
        return "handle push message: $message"
    }

    private fun describeHandledBatch(messages: List<PushMessage>): String {
        return "handle ${messages.size} push messages"
    }

    private fun describeFailedMessage(message: PushMessage): String {
        return "failed to handle push message: $message"
    }

    private fun describeFailedBatch(messages: List<PushMessage>): String {
        return "failed to handle ${messages.size} push messages"
    }

    private fun describeTypeMismatchMessageDrop(message: PushMessage): String {
        return "push message dropped, type not match: $message"
    }

    private fun describeNotLoggedInMessageDrop(message: PushMessage): String {
        return "push message dropped, not logged in: $message"
    }

    private fun describeTypeMismatchBatchDrop(messages: List<PushMessage>): String {
        return "${messages.size} push messages dropped: type not match"
    }

    private fun describeNotLoggedInBatchDrop(messages: List<PushMessage>): String {
        return "${messages.size} push messages dropped: not logged in"
    }
}
