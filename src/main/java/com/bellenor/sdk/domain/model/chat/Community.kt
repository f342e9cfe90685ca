/*
 * Pairs a community kind with an optional id and is both serializable and parcelable; the typed
 * accessors below read the id only when the kind matches.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Community(val type: CommunityType, val id: String?) : Parcelable {

    /**
     * Returns null unless the type matches, so a COACHES_CORNER community with id "x" gives
     * groupId null but cornerId "x".
     */
    val groupId: String? get() = if (type == CommunityType.GROUP) id else null

    val cornerId: String? get() = if (type == CommunityType.COACHES_CORNER) id else null

    companion object {
        val NONE = Community(type = CommunityType.NONE, id = null)

        fun forGroup(groupId: String) = Community(type = CommunityType.GROUP, id = groupId)
    }
}
