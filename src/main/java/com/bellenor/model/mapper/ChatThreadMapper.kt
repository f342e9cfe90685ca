/*
 * Turns an API chat thread into a ChatThread entity, with one participant row per current or
 * former member.
 */
package com.bellenor.model.mapper

import com.bellenor.db.schema.type.ChatThreadType
import com.bellenor.model.entities.ChatParticipant
import com.bellenor.model.entities.ChatThread
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.model.chat.ApiChatThread

/**
 * Each profile id becomes a ChatParticipant of the thread, flagged former or current.
 */
private fun ArrayList<ChatParticipant>.append(
    participants: List<String>, threadGid: String, former: Boolean
) {
    participants.forEach {
        add(ChatParticipant().apply {
            this.threadGid = threadGid
            profileGid = it
            isFormer = former
        })
    }
}

fun ApiChatThread.toEntity() = ChatThread().also { thread ->
    thread.gid = id
    // Matching ignores case, and CLUB_MESSAGE folds into CLUB. Any other value throws, failing the
    // whole conversion.
    thread.type = when {
        "DM".equals(type, true) -> ChatThreadType.DM
        "GROUP".equals(type, true) -> ChatThreadType.GROUP
        "PROMO".equals(type, true) -> ChatThreadType.PROMO
        "CLUB".equals(type, true) -> ChatThreadType.CLUB
        "CLUB_MESSAGE".equals(type, true) -> ChatThreadType.CLUB
        "CAMPAIGN".equals(type, true) -> ChatThreadType.CAMPAIGN
        "INTERNAL_PROMO".equals(type, true) -> ChatThreadType.INTERNAL_PROMO
        else -> throw RuntimeException("unknown chat type: $type")
    }
    thread.newestTimestamp = newestTimestamp.toEpochMilliseconds()
    thread.name = name
    // groupGid stays null when the thread has no community.
    thread.groupGid = community?.toDomain()?.groupId
    thread.isMuted = muted
    thread.isArchived = archived
    // Current members are added first, then former ones; a profile listed in both gets two rows.
    thread.participants = ArrayList<ChatParticipant>().apply {
        append(participants, id, former = false)
        append(formerParticipants, id, former = true)
    }
}
