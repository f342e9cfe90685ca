package com.bellenor.feature.media.model.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.feature.media.model.VideoAttachedType
import com.bellenor.feature.media.model.VideoBundleState

/**
 * This table represents a set of videos linked to an event or post.
 * There is at most one bundle per attached entity.
 */
@Entity(
    indices = [Index(value = ["attachedId", "attachedType"], unique = true)]
)
data class VideoBundle(
    @PrimaryKey
    val id: String,
    val attachedId: String, // Related event or post GID
    val attachedType: VideoAttachedType, // See VideoAttachedType
    val timestamp: Long,
    @Volatile
    var state: VideoBundleState = VideoBundleState.PENDING // State of this bundle. See VideoBundleState
) {

    companion object {
        /**
         * Generate a video bundle id for an event
         */
        fun bundleIdForEvent(eventGid: String): String {
            // Appending the string form of VideoAttachedType.EVENT keeps the id stable for one
            // event and distinct from a post with the same GID.
            return eventGid + VideoAttachedType.EVENT
        }

        /**
         * Generate a video bundle id for a post
         */
        fun bundleIdForPost(postGid: String): String {
            return postGid + VideoAttachedType.POST
        }
    }
}
