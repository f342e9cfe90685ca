/*
 * Models a plain post with a title, a body and media, on top of the fields shared by every Post.
 * It reports its type as PLAIN and derives an aspect ratio from its first media item only.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

/**
 * Only state, visibility and mediaList have defaults: PUBLISHED, ALL and an empty list.
 */
data class PlainPost(
    override val id: String,
    override val group: GroupReference?,
    override val owner: ProfileContext?,
    override val timestamp: Instant,
    override val isOwned: Boolean,
    override val isMuted: Boolean,
    override val isUnread: Boolean,
    override val isClientOutOfDate: Boolean,
    override val isCommentsDisabled: Boolean,
    override val subgroups: List<SubgroupReference>,
    override val attachments: List<Attachment>,
    override val comments: List<Comment>,
    override val reactions: Reactions?,

    val title: String,
    val body: String,
    val state: PostState = PostState.PUBLISHED,
    val visibility: PostVisibility = PostVisibility.ALL,
    val mediaList: List<PostMedia> = emptyList()
) : Post() {
    /**
     * Fixed for every instance, whatever the field values are.
     */
    override val type: PostType
        get() = PostType.PLAIN

    // Width/height of the first media item, or 0 when there is none or its size is unknown.
    val firstPictureWidthHeightRatio: Float
        get() = mediaList.firstOrNull()?.let {
            // Only the first item is checked, and only while both sides are positive.
            if (it.width > 0 && it.height > 0) {
                // Multiplying by 1f first keeps the division from truncating if the sizes are
                // integers, so 1200 by 800 gives 1.5.
                1f * it.width / it.height
            } else {
                0f
            }
        } ?: 0f
}
