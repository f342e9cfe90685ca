/*
 * Room entity for one stored chat message, keyed by thread, message number and local number
 * together.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.mention.Mention

/**
 * Because the key is composite, rows in one thread may share a msgNum as long as localNum differs,
 * and the threadId index serves per-thread queries.
 */
@Entity(
    primaryKeys = [
        "threadId",
        "msgNum",
        "localNum"
    ],
    indices = [
        Index("threadId"),
    ],
)
/**
 * Reactions, mentions, content and localId default to null, so a row can be built from the
 * required fields alone.
 */
data class DbChatMessage(
        val threadId: String,
        val msgNum: Int,
        val localNum: Int,
        val epochMillis: Long,
        val userProfileId: String?,
        val type: ChatMessageType,
        val source: ChatMessageSource,
        val status: ChatMessageStatus,
        val text: String?,
        val reactions: Map<String, Map<String, Long>>? = null,
        val mentions: List<Mention>? = null,
        val content: ChatMessageContent? = null,
        val localId: String? = null,
)
