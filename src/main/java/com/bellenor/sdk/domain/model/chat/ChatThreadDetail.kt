/*
 * Holds a chat thread's details, passing through its community's group id and judging deactivation
 * by thread type.
 */
package com.bellenor.sdk.domain.model.chat

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
public data class ChatThreadDetail(
    val id: String,
    val community: Community,
    val name: String,
    val displayName: String,
    val type: ChatThreadType,
    val isMuted: Boolean,
    val isArchived: Boolean,
    val participants: ChatParticipants,
) : Parcelable {
    val groupId: String?
        get() = community.groupId

    /**
     * Direct threads count as deactivated once any former profile exists; other threads only when
     * this profile is a former participant.
     */
    fun isDeactivated(profileId: String): Boolean = if (type == ChatThreadType.DIRECT) {
        participants.formerProfiles.isNotEmpty()
    } else {
        participants.isFormerParticipant(profileId)
    }
}
