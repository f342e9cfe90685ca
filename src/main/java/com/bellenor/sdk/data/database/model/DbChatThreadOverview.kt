/*
 * Room view that builds thread overview rows from DbChatThread, left-joining read, pin and message
 * rows so that threads lacking any of them still appear, with null columns.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import androidx.room.Embedded
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community

/**
 * isUnread is 1 when no read row exists or lastMsgNum exceeds readNum: lastMsgNum 12 against
 * readNum 10 gives 1, while equal values give 0. A null lastMsgNum with a read row makes the
 * comparison null, so the CASE yields 0. The message join matches only the row with msgNum equal
 * to lastMsgNum and localNum 0.
 */
@DatabaseView(
    viewName = "DbChatThreadOverview",
    value = """
        SELECT
            t.id AS id,
            t.community_id AS community_id,
            t.community_type AS community_type,
            t.name AS name,
            t.type AS type,
            CASE
                WHEN (r.readNum IS NULL OR t.lastMsgNum > r.readNum) THEN 1
                ELSE 0
            END AS isUnread,
            t.isMuted AS isMuted,
            t.isArchived AS isArchived,
            t.newestTimestamp AS newestTimestamp,
            p.timestamp AS pinnedTimestamp,
            m.threadId AS lastMsg_threadId,
            m.msgNum AS lastMsg_msgNum,
            m.localNum AS lastMsg_localNum,
            m.epochMillis AS lastMsg_epochMillis,
            m.userProfileId AS lastMsg_userProfileId,
            m.type AS lastMsg_type,
            m.source AS lastMsg_source,
            m.status AS lastMsg_status,
            m.text AS lastMsg_text,
            m.reactions AS lastMsg_reactions,
            m.mentions AS lastMsg_mentions,
            m.content AS lastMsg_content,
            m.localId AS lastMsg_localId
        FROM DbChatThread t
        LEFT JOIN DbChatMyLastRead r ON t.id = r.threadId
        LEFT JOIN DbPinnedChatThreadEntry p ON t.id = p.threadId
        LEFT JOIN DbChatMessage m ON t.id = m.threadId AND m.msgNum = t.lastMsgNum AND m.localNum = 0
    """
)
/**
 * Room fills lastMessage from the lastMsg_ columns and community from the community_ columns. A
 * nullable embedded field comes back null when all its columns are null, as when no message
 * matched.
 */
data class DbChatThreadOverview(
    val id: String,
    @Embedded(prefix = "community_")
    val community: Community?,
    val name: String?,
    val type: ChatThreadType,
    val isUnread: Boolean,
    val isMuted: Boolean,
    val isArchived: Boolean,
    val newestTimestamp: Long,
    val pinnedTimestamp: Long?,
    @Embedded(prefix = "lastMsg_")
    val lastMessage: DbChatMessage?
)
