/*
 * Converts chat thread data between network, database and domain shapes. API threads become either
 * database rows or domain overviews, database overview rows become domain overviews, and domain
 * overviews go back to rows. API type strings all pass through one private parser, timestamps move
 * between Instant and epoch milliseconds, and the database row keeps a thread's last message only
 * as its message number.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.data.database.model.DbChatThreadOverview
import com.bellenor.sdk.data.network.model.chat.ApiChatThread
import com.bellenor.sdk.data.network.model.chat.ApiCommunity
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community
import kotlinx.datetime.Instant

/**
 * Matching ignores case because the string is uppercased first. Both "CLUB" and "CLUB_MESSAGE"
 * give CLUB, "DM" gives DIRECT and "PROMO" gives EXTERNAL_PROMO.
 */
private fun String.toChatThreadType(): ChatThreadType {
    return when (this.uppercase()) {
        "CLUB" -> ChatThreadType.CLUB
        "DM" -> ChatThreadType.DIRECT
        "GROUP" -> ChatThreadType.GROUP
        "CAMPAIGN" -> ChatThreadType.CAMPAIGN
        "PROMO" -> ChatThreadType.EXTERNAL_PROMO
        "INTERNAL_PROMO" -> ChatThreadType.INTERNAL_PROMO
        "CLUB_MESSAGE" -> ChatThreadType.CLUB
        else -> {
            error("Unknown chat thread type: $this")
        }
    }
}

/**
 * Neither the unread flag nor the message body is passed into the row. Only the message number
 * goes in as lastMsgNum, which is null when the thread has no message.
 */
fun ApiChatThread.toDb() = DbChatThread(
    id = id,
    community = community?.toDomain(),
    name = name,
    type = type.toChatThreadType(),
    isMuted = muted,
    isArchived = archived,
    newestTimestamp = newestTimestamp.toEpochMilliseconds(),
    lastMsgNum = message?.msgNum
)

/**
 * Pinned state comes from whether pinnedTimestamp is set, and a null name becomes an empty string.
 * The mapped last message is marked with isLastMessage = true.
 */
fun DbChatThreadOverview.toDomain() = ChatThreadOverview(
    id = id,
    community = community,
    name = name ?: "",
    type = type,
    isMuted = isMuted,
    isArchived = isArchived,
    isUnread = isUnread,
    isPinned = pinnedTimestamp != null,
    newestTimestamp = Instant.fromEpochMilliseconds(newestTimestamp),
    lastMessage = lastMessage?.toDomain()?.also { it.isLastMessage = true }
)

/**
 * The overview's isUnread and isPinned flags are not passed to the row, so a round trip through
 * this mapper cannot keep them.
 */
fun ChatThreadOverview.toDb() = DbChatThread(
    id = id,
    community = community,
    name = name,
    type = type,
    isMuted = isMuted,
    isArchived = isArchived,
    newestTimestamp = newestTimestamp.toEpochMilliseconds(),
    lastMsgNum = lastMessage?.msgNum
)

/**
 * A missing community id becomes an empty string instead of null.
 */
fun ApiCommunity.toDomain() = Community(
    type = type,
    id = id ?: ""
)

/**
 * The caller supplies isPinned because it is not read from the API thread. myProfileId is passed
 * only to the last message's own mapping.
 */
fun ApiChatThread.toDomain(
    myProfileId: String,
    isPinned: Boolean
) = ChatThreadOverview(
    id = id,
    community = community?.toDomain(),
    name = name ?: "",
    type = type.toChatThreadType(),
    isUnread = unread,
    isMuted = muted,
    isArchived = archived,
    isPinned = isPinned,
    newestTimestamp = newestTimestamp,
    lastMessage = message?.toDomain(myProfileId)
)
