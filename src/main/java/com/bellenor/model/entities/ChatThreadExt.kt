package com.bellenor.model.entities

import com.bellenor.db.schema.type.ChatThreadType
import com.bellenor.sdk.data.database.model.DbChatParticipant
import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.ChatThreadType as SdkChatThreadType

/**
 * The SDK's row of this thread, as the SDK's chat tables store it. The SDK names the DM and PROMO
 * types DIRECT and EXTERNAL_PROMO; the other types match by name.
 */
fun ChatThread.toDb() = DbChatThread(
    id = gid,
    community = groupGid?.let(Community::forGroup),
    name = name,
    type = when (type) {
        ChatThreadType.DM -> SdkChatThreadType.DIRECT
        ChatThreadType.PROMO -> SdkChatThreadType.EXTERNAL_PROMO
        else -> SdkChatThreadType.valueOf(type.name)
    },
    isMuted = isMuted,
    isArchived = isArchived,
    newestTimestamp = newestTimestamp,
    lastMsgNum = lastMessage?.msgNum,
)

/**
 * The SDK's rows of this thread's current and former participants.
 */
fun ChatThread.participantsToDb() = participants.orEmpty().map { DbChatParticipant(gid, it.profileGid, it.isFormer) }
