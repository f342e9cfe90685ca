package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chat message content carrying a list of participants and a total count.
 */
@Parcelize
@SerialName("chatParticipantsDelta")
@Serializable
data class ChatParticipantsDelta(
    private val participants: List<Participant>,
    val total: Int,
) : ChatMessageContent(), List<ChatParticipantsDelta.Participant> by participants {

    /**
     * Must stay Parcelable and Serializable because the enclosing delta parcels and serializes its
     * participant list, which it also exposes as a List.
     */
    @Parcelize
    @Serializable
    data class Participant(
        val profileId: String,
        val name: String,
    ) : Parcelable
}
