/*
 * Holds one chat thread's state as a Parcelable value, with the community, read, mute, archive and
 * pin flags, and the latest message. The timestamp is written through InstantParceler.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class ChatThreadOverview(
    val id: String,
    val community: Community?,
    val name: String,
    val type: ChatThreadType,
    val isUnread: Boolean,
    val isMuted: Boolean,
    val isArchived: Boolean,
    val isPinned: Boolean,
    val newestTimestamp: @WriteWith<InstantParceler> Instant,
    val lastMessage: ChatMessage?,
) : Parcelable {
    /**
     * Null whenever community is null; otherwise it takes whatever the community's groupId holds.
     */
    val groupId: String?
        get() = community?.groupId
}
