package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.chat.ApiChatAgeEligibility
import com.bellenor.sdk.data.network.model.chat.ApiChatMessage
import com.bellenor.sdk.data.network.model.chat.ApiChatThread
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.time.ServerTime
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Chat server calls. Paths are relative to the chat server URL, which ChatAuthProvider puts in front
 * of them together with the chat token.
 */
class ChatApi(httpClient: HttpClient) : Api(httpClient) {

    /**
     * Returns the unread badge count the server sends in X-Bellenor-ChatBadgeCount (null when absent)
     * and one page of threads. The flags are sent only when set.
     */
    suspend fun getThreads(
        count: Int,
        guardianChats: Boolean,
        unreadOnly: Boolean,
        groupChatsOnly: Boolean,
        activeChatsOnly: Boolean,
        minTimestamp: Long?,
        maxTimestamp: Long?,
    ): Pair<Int?, List<ApiChatThread>> {
        val response = httpClient.chatGet("GetChatThreads", "chats") {
            minTimestamp?.let { parameter("minTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
            maxTimestamp?.let { parameter("maxTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
            if (guardianChats) parameter("guardianChats", true)
            if (unreadOnly) parameter("unreadOnly", true)
            if (groupChatsOnly) parameter("groupChatsOnly", true)
            if (activeChatsOnly) parameter("activeChatsOnly", true)
            parameter("max", count)
        }
        val threads = response.bodyOrThrow<List<ApiChatThread>>()
        return Pair(response.headers["X-Bellenor-ChatBadgeCount"]?.toIntOrNull(), threads)
    }

    suspend fun getThread(threadId: String): ApiChatThread =
        httpClient.chatGet("GetChatThread", "chats/$threadId").bodyOrThrow()

    /**
     * Finds the thread of the given profiles and the signed-in profile in the community.
     */
    suspend fun findThread(community: Community, profileIds: Set<String>): ApiChatThread? =
        httpClient.chatPost("FindChat", "chats/find/${community.id}") {
            setBody(buildJsonArray { (profileIds + Me.profileId).forEach { add(it) } })
        }.bodyOrThrow()

    suspend fun getMessages(threadId: String, count: Int, minNum: Int?, maxNum: Int?): List<ApiChatMessage> =
        httpClient.chatGet("GetChatMessages", "chats/$threadId/messages") {
            parameter("count", count)
            minNum?.let { parameter("minNum", it) }
            maxNum?.let { parameter("maxNum", it) }
        }.bodyOrThrow()

    /**
     * Sends a message to a new or existing conversation with the given profiles of the community.
     */
    suspend fun sendMessage(community: Community?, profileIds: Set<String>, message: ApiChatMessage): ApiChatMessage =
        httpClient.chatPost("SendChatMessage", "messages") {
            setBody(buildJsonObject {
                putCommunity(community)
                val recipients = profileIds - Me.profileId
                // A single recipient goes out as "recipient", several as "recipients".
                if (recipients.size == 1) {
                    put("recipient", recipients.first())
                } else {
                    putJsonArray("recipients") { recipients.forEach { add(it) } }
                }
                putMessage(message)
            })
        }.bodyOrThrow()

    suspend fun sendMessage(threadId: String, message: ApiChatMessage): ApiChatMessage =
        httpClient.chatPost("SendChatMessage", "messages") {
            setBody(buildJsonObject {
                put("chatId", threadId)
                putMessage(message)
            })
        }.bodyOrThrow()

    /**
     * Sends the message to each of the profiles in a conversation of their own.
     */
    suspend fun sendSeparately(community: Community?, profileIds: Set<String>, message: ApiChatMessage) {
        httpClient.chatPost("BulkChatMessage", "messages/bulk") {
            timeout {
                connectTimeoutMillis = 30_000
                socketTimeoutMillis = 120_000
            }
            setBody(buildJsonObject {
                putCommunity(community)
                putJsonArray("recipients") { profileIds.forEach { add(it) } }
                putMessage(message)
            })
        }.bodyOrThrow<Unit>()
    }

    /**
     * Adds the signed-in profile back to a direct conversation it had left.
     */
    suspend fun reviveDirectThread(threadId: String) {
        httpClient.chatPost("ReviveDMChat", "messages") {
            setBody(buildJsonObject {
                put("type", "ADD")
                put("chatId", threadId)
            })
        }.bodyOrThrow<Unit>()
    }

    suspend fun deleteMessage(threadId: String, msgNum: Int) {
        httpClient.chatDelete("DeleteChatMessage", "chats/$threadId/$msgNum").bodyOrThrow<Unit>()
    }

    /**
     * Returns the time of the reaction the server sends back, or the current server time when it
     * sends none.
     */
    suspend fun setReaction(threadId: String, msgNum: Int, emoji: String): Long {
        val body = httpClient.chatPut("ChangeChatMessageReaction", "chats/$threadId/$msgNum/reaction") {
            setBody(buildJsonObject { put("value", emoji) })
        }.bodyOrThrow<JsonObject?>()
        return body?.get("value")?.jsonPrimitive?.longOrNull ?: ServerTime.currentMillis()
    }

    suspend fun removeReaction(threadId: String, msgNum: Int) {
        httpClient.chatDelete("ChangeChatMessageReaction", "chats/$threadId/$msgNum/reaction").bodyOrThrow<Unit>()
    }

    /** Clears the chat badge. */
    suspend fun markAsSeen() {
        httpClient.chatPut("SeenMessages", "chats/seen") { setBody(JsonObject(emptyMap())) }.bodyOrThrow<Unit>()
    }

    suspend fun reportMyLastRead(threadId: String, msgNum: Int) {
        httpClient.chatPut("ReadChat", "chats/$threadId/$msgNum/read") { setBody(JsonObject(emptyMap())) }
            .bodyOrThrow<Unit>()
    }

    /** Returns the last read message number of each participant, keyed by profile id. */
    suspend fun getThreadReadStates(threadId: String): Map<String, Int> =
        httpClient.chatGet("GetChatReadStatus", "chats/$threadId/read").bodyOrThrow()

    suspend fun muteThread(threadId: String) {
        httpClient.chatPut("MuteChat", "chats/$threadId/mute") { setBody(JsonObject(emptyMap())) }.bodyOrThrow<Unit>()
    }

    suspend fun unmuteThread(threadId: String) {
        httpClient.chatDelete("UnmuteChat", "chats/$threadId/mute").bodyOrThrow<Unit>()
    }

    suspend fun archiveThreads(threadIds: Set<String>) {
        httpClient.chatPost("ArchiveChats", "chats/archive") { setBody(idsArray(threadIds)) }.bodyOrThrow<Unit>()
    }

    suspend fun unarchiveThreads(threadIds: Set<String>) {
        httpClient.chatPost("UnarchiveChats", "chats/unarchive") { setBody(idsArray(threadIds)) }.bodyOrThrow<Unit>()
    }

    suspend fun markThreadsAsRead(threadIds: Set<String>) {
        httpClient.chatPost("MarkChatsAsRead", "chats/read") { setBody(idsArray(threadIds)) }.bodyOrThrow<Unit>()
    }

    suspend fun markThreadsAsUnread(threadIds: Set<String>) {
        httpClient.chatPost("MarkChatsAsUnread", "chats/unread") { setBody(idsArray(threadIds)) }.bodyOrThrow<Unit>()
    }

    /** Returns the system message that announces the new name. */
    suspend fun changeThreadName(threadId: String, name: String): ApiChatMessage =
        httpClient.chatPut("ChangeChatName", "chats/$threadId/name") {
            setBody(buildJsonObject { put("value", name) })
        }.bodyOrThrow()

    /** Returns the system message that announces the added participants. */
    suspend fun addParticipants(threadId: String, profileIds: Set<String>): ApiChatMessage =
        httpClient.chatPost("AddChatMembers", "chats/$threadId/participants") { setBody(idsArray(profileIds)) }
            .bodyOrThrow()

    /** Returns the system message that announces the removal. */
    suspend fun removeParticipant(threadId: String, profileId: String): ApiChatMessage =
        httpClient.chatDelete("RemoveChatMember", "chats/$threadId/participants/$profileId").bodyOrThrow()

    suspend fun reportThread(threadId: String, reasons: Set<ReportReason>) {
        httpClient.chatPost("ReportChatThread", "chats/$threadId/report") {
            setBody(buildJsonArray { reasons.forEach { add(it.name) } })
        }.bodyOrThrow<Unit>()
    }

    /**
     * Whether the signed-in profile may chat with the profile in the group; any failure counts as no.
     */
    suspend fun canChatWith(groupId: String, profileId: String): Boolean = runCatching {
        httpClient.chatGet("ValidateChatParticipant", "chats/groupRecipients/$groupId/profile/$profileId").status
            .isSuccess()
    }.getOrDefault(false)

    suspend fun getAgeEligibilityOfGroup(groupId: String): ApiChatAgeEligibility =
        httpClient.chatGet("GetChatValidParticipants", "chats/groupRecipients/$groupId").bodyOrThrow()

    /** Returns the ids of the groups in which the signed-in profile may chat with the profile. */
    suspend fun getValidGroupsForProfile(profileId: String): Set<String> =
        httpClient.chatGet("GetChatValidGroups", "chats/groupRecipients/profile/$profileId").bodyOrThrow()

    private fun JsonObjectBuilder.putCommunity(community: Community?) {
        when (community?.type) {
            CommunityType.GROUP -> put("groupId", community.id)
            CommunityType.COACHES_CORNER -> putJsonObject("community") {
                put("type", community.type.name)
                put("id", community.id)
            }
            else -> Unit
        }
    }

    /** Writes the content of a message: its type, text, mentions and attached items. */
    private fun JsonObjectBuilder.putMessage(message: ApiChatMessage) {
        put("type", message.type.name)
        if (!message.text.isNullOrEmpty()) put("text", message.text)
        message.mentions?.takeIf { it.isNotEmpty() }?.let { mentions ->
            putJsonArray("mentions") {
                mentions.forEach { add(buildJsonObject { put("id", it.id); put("type", it.type.name) }) }
            }
        }
        message.images?.takeIf { it.isNotEmpty() }?.let { images ->
            putJsonArray("images") {
                images.forEach { add(buildJsonObject { put("url", it.url); put("width", it.width); put("height", it.height) }) }
            }
        }
        message.file?.let { file ->
            putJsonObject("file") {
                put("media", file.media)
                put("type", file.type.toProtocolInt())
                put("title", file.title)
            }
        }
        message.post?.let { putJsonObject("post") { put("id", it.id) } }
        message.bellenor?.let { putJsonObject("bellenor") { put("id", it.id) } }
        message.campaign?.let { putJsonObject("campaign") { put("id", it.id) } }
    }

    private fun idsArray(ids: Set<String>) = buildJsonArray { ids.forEach { add(it) } }
}
