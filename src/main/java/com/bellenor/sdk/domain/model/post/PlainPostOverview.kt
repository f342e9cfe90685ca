package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

data class PlainPostOverview(
    override val id: String,
    override val ownerId: String?,
    override val groupId: String?,
    override val subgroupIds: Set<String>?,
    override val timestamp: Instant,
    override val isMuted: Boolean,
    override val isUnread: Boolean,
    override val isClientOutOfDate: Boolean,
    override val isCommentsDisabled: Boolean,
    override val reactions: Reactions?,
    override val title: String,
    val body: String,
    val state: PostState,
    val visibility: PostVisibility,
    val mediaList: List<PostMedia> = emptyList(),
    val attachments: List<Attachment> = emptyList(),
    val commentCount: Int = 0,
) : PostOverview() {
    override val type: PostType
        get() = PostType.PLAIN

    /**
     * Only the first media item counts. Returns 0f when the list is empty or either side is not
     * positive, which also keeps the division away from zero.
     */
    fun getFirstMediaWidthHeightRatio(): Float {
        return if (mediaList.isNotEmpty()) {
            val mediaImage = mediaList.first()
            if (mediaImage.width > 0 && mediaImage.height > 0) {
                // 1f * makes the division floating-point, so a 1920 x 1080 item gives about 1.78.
                1f * mediaImage.width / mediaImage.height
            } else {
                0f
            }
        } else {
            0f
        }
    }

    /**
     * For plain posts, being unengaged means only being unread.
     */
    override val isUnengaged: Boolean
        get() {
            return isUnread
        }

    override val isActive: Boolean?
        get() {
            return null
        }
}
